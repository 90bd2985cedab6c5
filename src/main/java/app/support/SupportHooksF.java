/*
 * Static methods with empty bodies, so each call returns at once with no effect; they share no
 * state, and no call must come before another.
 */
package app.support;

/**
 * The method names mirror those in SupportHooksC. Importing the same name statically from both
 * classes makes an unqualified call ambiguous, so qualify the call with the class name instead.
 */
public class SupportHooksF {

    public static void noop() { }

    public static void doNothing() { }

    public static void idle() { }

    public static void skip() { }

    public static void pass() { }

    public static void ignore() { }

    public static void stub() { }

    public static void placeholder() { }

    public static void reserved() { }

    public static void empty() { }

    public static void blank() { }

    public static void nothing() { }

    public static void nop() { }

    public static void rest() { }

    public static void pause() { }

    public static void dummy() { }

    public static void filler() { }

    public static void spare() { }

    public static void unused() { }

    public static void vacant() { }

    public static void inert() { }

    public static void silent() { }

    public static void quiet() { }

    public static void dormant() { }

    public static void noAction() { }

    public static void noEffect() { }

    public static void noWork() { }

    public static void noOperation() { }

    public static void emptyAction() { }

}

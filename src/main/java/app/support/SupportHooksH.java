/*
 * Static methods with empty bodies, so calling one changes nothing and returns normally; they hold
 * no state and need no call order.
 */
package app.support;

/**
 * The names overlap with SupportHooksB, so static-importing the same name from both makes an
 * unqualified call fail to compile.
 */
public class SupportHooksH {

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

}

/*
 * Static hook methods whose bodies are all empty, so any call just returns. The class declares no
 * fields, so calls share no state and can happen in any order.
 */
package app.util;

/**
 * Its names match those in UtilHooksB, so static-importing one name from both classes makes an
 * unqualified call ambiguous. Each method also fits a Runnable method reference, such as
 * UtilHooksH::emptyStep.
 */
public class UtilHooksH {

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

    public static void emptyStep() { }

}

/*
 * Every method is public, static, takes no arguments, returns void and has an empty body, so each
 * call returns at once and leaves all state unchanged. With no fields, nothing is shared and calls
 * may come in any order.
 */
package app.core;

/**
 * An empty stub set.
 */
@SuppressWarnings("unused")
public class EmptyStubSetO {
    public static void noop() {
    }

    public static void doNothing() {
    }

    public static void idle() {
    }

    public static void pass() {
    }

    public static void skip() {
    }

    public static void ignore() {
    }

    public static void rest() {
    }

    public static void pause() {
    }

    public static void hold() {
    }

    public static void stay() {
    }

    public static void sleep() {
    }

    public static void linger() {
    }

    public static void dwell() {
    }

    public static void drift() {
    }

    public static void relax() {
    }

    public static void standBy() {
    }

    public static void keepQuiet() {
    }

    public static void stayIdle() {
    }

    public static void remainIdle() {
    }

    public static void blank() {
    }

    public static void reserve() {
    }

    public static void pad() {
    }

    public static void fill() {
    }

    public static void spare() {
    }

    public static void dummy() {
    }

    public static void stub() {
    }

    public static void empty() {
    }

    public static void inert() {
    }

    public static void dormant() {
    }

    /**
     * silent is also declared in EmptyStubSetQ, but EmptyStubSetJ lacks it, so a call routed
     * through that class would not compile.
     */
    public static void silent() {
    }
}

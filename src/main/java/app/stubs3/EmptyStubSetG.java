/*
 * Each method takes no arguments, returns void and has an empty body, so a call returns at once
 * and changes no state. With no fields, calls need no order.
 */
package app.stubs3;

/**
 * An empty stub set.
 */
@SuppressWarnings("unused")
public class EmptyStubSetG {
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

    /**
     * reserve ends this class, so pad, declared in EmptyStubSetF, is absent and a call to it would
     * not compile.
     */
    public static void reserve() {
    }
}

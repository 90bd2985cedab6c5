/*
 * Each method is public, static, takes no arguments, returns void and has an empty body, so every
 * call returns at once with no effect. No fields exist, so nothing is shared and no call order is
 * needed.
 */
package app.stubs3;

/**
 * An empty stub set.
 */
@SuppressWarnings("unused")
public class EmptyStubSetA {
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

    /**
     * dummy ends the list; stub, declared in EmptyStubSetH, is not declared here.
     */
    public static void dummy() {
    }
}

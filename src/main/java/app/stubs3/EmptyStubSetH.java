/*
 * Every method is public, static, takes no arguments, returns void and has an empty body, so
 * calling any of them does nothing and returns at once. The class has no fields, so calls may come
 * in any order, any number of times.
 */
package app.stubs3;

/**
 * An empty stub set.
 */
@SuppressWarnings("unused")
public class EmptyStubSetH {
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

    /**
     * inert ends this class, the longest list in this package; no other class here declares inert.
     */
    public static void inert() {
    }
}

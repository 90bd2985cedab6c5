/*
 * Every method is public, static, takes no arguments, returns void and has an empty body, so
 * calling any of them changes no state. No fields exist, so calls may be made in any order and any
 * number of times.
 */
package app.core;

/**
 * An empty stub set.
 */
@SuppressWarnings("unused")
public class EmptyStubSetM {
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

    /**
     * empty ends the list; inert, declared in EmptyStubSetJ, is not declared here.
     */
    public static void empty() {
    }
}

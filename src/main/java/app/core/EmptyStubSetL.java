/*
 * Each method takes no arguments, returns void and has an empty body, so a call does nothing and
 * returns at once. With no fields, nothing is shared between calls and no order of calls is
 * required.
 */
package app.core;

/**
 * An empty stub set.
 */
@SuppressWarnings("unused")
public class EmptyStubSetL {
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

    /**
     * The list stops at pad, so fill, which EmptyStubSetJ declares, is absent here and a call to
     * it would not compile.
     */
    public static void pad() {
    }
}

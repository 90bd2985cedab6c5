/*
 * Every method is public, static, takes no arguments, returns void and has an empty body, so each
 * call has no effect. No fields exist, so calls may be repeated or reordered freely.
 */
package app.stubs3;

/**
 * An empty stub set.
 */
@SuppressWarnings("unused")
public class EmptyStubSetF {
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
     * pad ends the list, so fill, declared in EmptyStubSetD, is absent here.
     */
    public static void pad() {
    }
}

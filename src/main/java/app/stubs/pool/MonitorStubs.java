/*
 * Offers static methods with empty bodies and no parameters, so each call returns without effect
 * and the order of calls does not matter.
 */
package app.stubs.pool;

/**
 * Declares no fields, so these methods share no state.
 */
public class MonitorStubs {
    public static void doNothing() {
    }

    public static void noop() {
    }

    public static void idle() {
    }

    public static void skip() {
    }

    public static void pass() {
    }

    public static void rest() {
    }

    public static void ignore() {
    }

    public static void placeholder() {
    }

    public static void emptyHook() {
    }

    public static void blank() {
    }

    public static void dummy() {
    }

    public static void filler() {
    }

    public static void reserved() {
    }

    public static void unused() {
    }

    public static void spare() {
    }

    public static void padding() {
    }

    public static void nothing() {
    }

    public static void voidCall() {
    }

    public static void emptyAction() {
    }

    public static void emptyTask() {
    }

    /**
     * Returns at once and behaves the same as every other method in this class.
     */
    public static void emptyStep() {
    }
}

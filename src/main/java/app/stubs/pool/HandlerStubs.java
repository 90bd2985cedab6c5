/*
 * Gathers empty static void methods with no parameters, so calling any of them has no effect
 * beyond the call itself.
 */
package app.stubs.pool;

/**
 * The class declares no fields and no static initializer, so loading it on the first call runs no
 * code of its own.
 */
public class HandlerStubs {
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

    public static void emptyStep() {
    }

    public static void emptyCallback() {
    }

    /**
     * Has an empty body, so it returns immediately and touches no state.
     */
    public static void emptyHandler() {
    }
}

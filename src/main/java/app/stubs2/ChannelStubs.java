/*
 * Holds empty static methods with no parameters. None of them reads or writes state, so calling
 * them has no observable effect beyond the call.
 */
package app.stubs2;

/**
 * No fields or static initializer exist, so no setup is needed before use.
 */
public class ChannelStubs {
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

    public static void emptyHandler() {
    }

    /**
     * Its body is empty, so it returns immediately, the same as doNothing.
     */
    public static void emptyRoutine() {
    }
}

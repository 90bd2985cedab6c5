/*
 * Provides empty static methods with no parameters and no return value. A call changes nothing, so
 * callers may invoke them in any order and as often as they like.
 */
package app.stubs2;

/**
 * No fields are declared, so neither instances nor the class itself hold state.
 */
public class BufferStubs {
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

    public static void emptyRoutine() {
    }

    public static void emptyBody() {
    }

    /**
     * Has an empty body, so it returns immediately with no effect.
     */
    public static void emptyRun() {
    }
}

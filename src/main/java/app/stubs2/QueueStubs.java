/*
 * Provides static methods with empty bodies, no parameters and no return value. Because none of
 * them touches state, the order and number of calls make no difference.
 */
package app.stubs2;

/**
 * No constructor, field or static initializer is written, so Java supplies a public no-argument
 * constructor and loading the class runs nothing.
 */
public class QueueStubs {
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

    public static void emptyRun() {
    }

    public static void emptyTick() {
    }

    public static void emptyPass() {
    }

    /**
     * Has no statements, so it returns at once with no side effect.
     */
    public static void emptyStage() {
    }
}

/*
 * Provides empty static methods that take nothing and return nothing. None of them reads or writes
 * state, so calls may come in any order and any number of times with the same outcome.
 */
package app.stubs.pool;

/**
 * A public no-argument constructor is implied because none is written, and instances carry no
 * state.
 */
public class ListenerStubs {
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

    public static void emptyStage() {
    }

    /**
     * Its body is empty, so the call completes at once and leaves nothing behind.
     */
    public static void emptyPhase() {
    }
}

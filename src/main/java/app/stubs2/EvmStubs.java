/*
 * Declares static void methods with no arguments and empty bodies, so every call simply returns.
 */
package app.stubs2;

/**
 * Keeps no state and declares no constructor, so Java adds a public no-argument one.
 */
public class EvmStubs {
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
     * Does nothing, so calling it any number of times leaves every piece of state as it was.
     */
    public static void emptyStep() {
    }
}

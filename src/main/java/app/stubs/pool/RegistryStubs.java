/*
 * Collects parameterless static void methods whose bodies are empty. A call changes no state and
 * produces no value, so repeated or reordered calls give the same result.
 */
package app.stubs.pool;

/**
 * Having no fields or initializer, the class needs no setup before its methods are called.
 */
public class RegistryStubs {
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
     * With an empty body, the call returns immediately and has the same effect as doNothing here.
     */
    public static void emptyRun() {
    }
}

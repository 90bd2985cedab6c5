/*
 * Defines empty static methods with no parameters or return value, so calling one only enters and
 * leaves the method.
 */
package app.stubs.pool;

/**
 * No state is kept, and Java provides the implicit public no-argument constructor.
 */
public class ResolverStubs {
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

    /**
     * Its body is empty, so it returns straight away without touching any state.
     */
    public static void emptyTask() {
    }
}

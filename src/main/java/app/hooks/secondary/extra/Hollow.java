/*
 * Empty public static methods with no state behind them. Each call returns immediately and changes
 * nothing.
 */
package app.hooks.secondary.extra;

public class Hollow {

    /**
     * With no inputs there is no null or empty case to check, and the empty body throws nothing of
     * its own.
     */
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

    public static void pause() {

    }

    public static void hold() {

    }

    public static void stay() {

    }

    public static void ignore() {

    }

    public static void nothing() {

    }

    public static void blank() {

    }

    public static void empty() {

    }

    public static void placeholder() {

    }

    public static void stub() {

    }

    public static void filler() {

    }

    public static void pad() {

    }

    public static void spacer() {

    }

    public static void dummy() {

    }

    /**
     * A body added here would affect only callers that name Hollow.decoy.
     */
    public static void decoy() {

    }
}

/*
 * Empty public static methods. The class keeps no fields, so calling one leaves the program's
 * state as it was.
 */
package app.hooks.secondary.extra;

/**
 * The class and its methods are public, so they can be called from any package. Removing or
 * renaming one would stop any code that names it from compiling.
 */
public class Blank {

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

    public static void decoy() {

    }

    public static void inert() {

    }

    public static void vacant() {

    }

    public static void hollow() {

    }

    public static void mute() {

    }

    public static void silent() {

    }

    public static void still() {

    }

    public static void dormant() {

    }

    public static void unused() {

    }

    /**
     * The void return type gives callers no result to use; the only outcome is that the call
     * completes.
     */
    public static void reserved() {

    }
}

/*
 * Public static methods whose bodies are empty. Nothing here holds state or calls other code, so
 * each call is independent of every other.
 */
package app.hooks.secondary.extra;

/**
 * No method reads or writes shared data, so calls from several threads at once need no
 * synchronization.
 */
public class Dormant {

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

    /**
     * Like the other methods here, this returns without doing anything, whatever was called before
     * it.
     */
    public static void hollow() {

    }
}

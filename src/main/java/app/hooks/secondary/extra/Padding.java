/*
 * Empty public static methods. The class has no fields and its methods make no other calls, so
 * each method returns at once and can be called any number of times.
 */
package app.hooks.secondary.extra;

/**
 * Nothing is stored, so concurrent calls from different threads have no effects that could be seen
 * or disturbed.
 */
public class Padding {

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

    /**
     * The void result gives callers nothing to check; completing the call is the only outcome.
     */
    public static void dormant() {

    }
}

/*
 * Empty public static methods. The class keeps no state, so each call has no effect and no call
 * has to come before another.
 */
package app.hooks.secondary.extra;

/**
 * The methods are public and static, so any package can call them by class name. Deleting one
 * would break compilation of any code that names it.
 */
public class Spacer {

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
}

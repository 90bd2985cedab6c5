/*
 * Holds twenty-one static methods with empty bodies. Each call does nothing and returns at once.
 * The class has no fields, so calls need no shared state or ordering.
 */
package app.misc.group;

/**
 * An instance can be built through the implicit public no-argument constructor, but it holds no
 * data.
 */
public class NoOpHooks {

    /**
     * No parameters means no null or boundary cases. The names run from 01 to 21.
     */
    public static void runStep01() {
    }

    public static void runStep02() {
    }

    public static void runStep03() {
    }

    public static void runStep04() {
    }

    public static void runStep05() {
    }

    public static void runStep06() {
    }

    public static void runStep07() {
    }

    public static void runStep08() {
    }

    public static void runStep09() {
    }

    public static void runStep10() {
    }

    public static void runStep11() {
    }

    public static void runStep12() {
    }

    public static void runStep13() {
    }

    public static void runStep14() {
    }

    public static void runStep15() {
    }

    public static void runStep16() {
    }

    public static void runStep17() {
    }

    public static void runStep18() {
    }

    public static void runStep19() {
    }

    public static void runStep20() {
    }

    public static void runStep21() {
    }
}

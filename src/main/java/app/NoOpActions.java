/*
 * Gives twenty-three static entry points whose bodies are empty, so a call returns at once with no
 * value, no side effect and no exception of its own. The class has no fields, so calls share
 * nothing and may come in any order, from any thread, any number of times.
 */
package app;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and an instance holds no
 * state.
 */
public class NoOpActions {

    /**
     * The methods take no parameters, so null, empty or out-of-range input cannot reach them.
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

    public static void runStep22() {
    }

    public static void runStep23() {
    }
}

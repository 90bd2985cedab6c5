/*
 * Holds twenty-one public static listener methods whose bodies are empty, so invoking any of them
 * does nothing. No fields exist, so there is no state between calls and no order in which they
 * must run.
 */
package app.stubs5;

/**
 * Every member here is static and the class has no fields, so no instance holds data.
 */
public class NoOpListeners {
    /**
     * Like each numbered listener below it, this takes no input and returns at once without a
     * result.
     */
    public static void noOpListener1() {}

    public static void noOpListener2() {}

    public static void noOpListener3() {}

    public static void noOpListener4() {}

    public static void noOpListener5() {}

    public static void noOpListener6() {}

    public static void noOpListener7() {}

    public static void noOpListener8() {}

    public static void noOpListener9() {}

    public static void noOpListener10() {}

    public static void noOpListener11() {}

    public static void noOpListener12() {}

    public static void noOpListener13() {}

    public static void noOpListener14() {}

    public static void noOpListener15() {}

    public static void noOpListener16() {}

    public static void noOpListener17() {}

    public static void noOpListener18() {}

    public static void noOpListener19() {}

    public static void noOpListener20() {}

    public static void noOpListener21() {}
}

/*
 * Holds twenty-seven public static action methods with empty bodies, so each call has no effect.
 * The class has no fields, so actions share no state and may run in any order.
 */
package app.stubs5;

/**
 * All members are static and no fields are declared, so an instance of this class would hold
 * nothing.
 */
public class StubActions {
    /**
     * This action and every numbered action after it take no arguments, return nothing and end at
     * once on each call.
     */
    public static void stubAction1() {}

    public static void stubAction2() {}

    public static void stubAction3() {}

    public static void stubAction4() {}

    public static void stubAction5() {}

    public static void stubAction6() {}

    public static void stubAction7() {}

    public static void stubAction8() {}

    public static void stubAction9() {}

    public static void stubAction10() {}

    public static void stubAction11() {}

    public static void stubAction12() {}

    public static void stubAction13() {}

    public static void stubAction14() {}

    public static void stubAction15() {}

    public static void stubAction16() {}

    public static void stubAction17() {}

    public static void stubAction18() {}

    public static void stubAction19() {}

    public static void stubAction20() {}

    public static void stubAction21() {}

    public static void stubAction22() {}

    public static void stubAction23() {}

    public static void stubAction24() {}

    public static void stubAction25() {}

    public static void stubAction26() {}

    public static void stubAction27() {}
}

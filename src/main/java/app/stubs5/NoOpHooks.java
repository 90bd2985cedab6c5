/*
 * Holds thirty public static hook methods with no parameters, no return value and empty bodies.
 * Since nothing is stored or read, any hook can be called any number of times and in any order
 * with the same result.
 */
package app.stubs5;

/**
 * The class has no fields and declares no constructor, so the implicit public one exists, but
 * callers reach the hooks through the class name.
 */
public class NoOpHooks {
    /**
     * This hook and the numbered ones after it share the same empty body, so a call returns
     * immediately and changes nothing.
     */
    public static void emptyHook1() {}

    public static void emptyHook2() {}

    public static void emptyHook3() {}

    public static void emptyHook4() {}

    public static void emptyHook5() {}

    public static void emptyHook6() {}

    public static void emptyHook7() {}

    public static void emptyHook8() {}

    public static void emptyHook9() {}

    public static void emptyHook10() {}

    public static void emptyHook11() {}

    public static void emptyHook12() {}

    public static void emptyHook13() {}

    public static void emptyHook14() {}

    public static void emptyHook15() {}

    public static void emptyHook16() {}

    public static void emptyHook17() {}

    public static void emptyHook18() {}

    public static void emptyHook19() {}

    public static void emptyHook20() {}

    public static void emptyHook21() {}

    public static void emptyHook22() {}

    public static void emptyHook23() {}

    public static void emptyHook24() {}

    public static void emptyHook25() {}

    public static void emptyHook26() {}

    public static void emptyHook27() {}

    public static void emptyHook28() {}

    public static void emptyHook29() {}

    public static void emptyHook30() {}
}

/*
 * Twenty-eight static methods, noOpHook1 through noOpHook28, sit in a class with no fields and no
 * declared constructor, so Java supplies a public no-argument one and an instance carries no
 * state.
 */
package app.hooks2;

// Holds only empty static methods; none of them has any effect.
public class StubHooksE {
    /**
     * Every method is void with no parameters, so a call fits anywhere a statement does, and its
     * position among other calls makes no difference.
     */
    public static void noOpHook1() {}
    public static void noOpHook2() {}
    public static void noOpHook3() {}
    public static void noOpHook4() {}
    public static void noOpHook5() {}
    public static void noOpHook6() {}
    public static void noOpHook7() {}
    public static void noOpHook8() {}
    public static void noOpHook9() {}
    public static void noOpHook10() {}
    public static void noOpHook11() {}
    public static void noOpHook12() {}
    public static void noOpHook13() {}
    public static void noOpHook14() {}
    public static void noOpHook15() {}
    public static void noOpHook16() {}
    public static void noOpHook17() {}
    public static void noOpHook18() {}
    public static void noOpHook19() {}
    public static void noOpHook20() {}
    public static void noOpHook21() {}
    public static void noOpHook22() {}
    public static void noOpHook23() {}
    public static void noOpHook24() {}
    public static void noOpHook25() {}
    public static void noOpHook26() {}
    public static void noOpHook27() {}
    public static void noOpHook28() {}
}

/*
 * Twenty-three static methods, noOpHook1 through noOpHook23, take no arguments, return nothing and
 * touch no field, so calls need no order and may repeat any number of times.
 */
package app.hooks2;

// Holds only empty static methods; none of them has any effect.
public class StubHooksA {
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
    /**
     * noOpHook23 closes a sequence with no gaps, and StubHooksB declares methods with these same
     * names, so a call must name its class to pick one.
     */
    public static void noOpHook23() {}
}

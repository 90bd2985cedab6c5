/*
 * Thirty static methods, noOpHook1 through noOpHook30, make up the class. None has parameters, a
 * return value or a body, and the class has no fields, so there is no shared state and no call
 * order to keep.
 */
package app.hooks2;

// Holds only empty static methods; none of them has any effect.
public class StubHooksB {
    /**
     * The same method names appear in the other StubHooks classes of this package, so a static
     * import of more than one of them makes an unqualified call such as noOpHook1 ambiguous and it
     * will not compile.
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
    public static void noOpHook29() {}
    public static void noOpHook30() {}
}

package app.hooks.noop;

// All methods do nothing and are safe to call many times.
public class NoOpHandlers {
    /**
     * The 25 methods here run from runHandler01 to runHandler25, all static and void with no
     * parameters. With empty bodies they have no side effects and throw nothing of their own, so
     * calling them in any order gives the same result.
     */
    public static void runHandler01() { /* no-op */ }
    public static void runHandler02() { /* no-op */ }
    public static void runHandler03() { /* no-op */ }
    public static void runHandler04() { /* no-op */ }
    public static void runHandler05() { /* no-op */ }
    public static void runHandler06() { /* no-op */ }
    public static void runHandler07() { /* no-op */ }
    public static void runHandler08() { /* no-op */ }
    public static void runHandler09() { /* no-op */ }
    public static void runHandler10() { /* no-op */ }
    public static void runHandler11() { /* no-op */ }
    public static void runHandler12() { /* no-op */ }
    public static void runHandler13() { /* no-op */ }
    public static void runHandler14() { /* no-op */ }
    public static void runHandler15() { /* no-op */ }
    public static void runHandler16() { /* no-op */ }
    public static void runHandler17() { /* no-op */ }
    public static void runHandler18() { /* no-op */ }
    public static void runHandler19() { /* no-op */ }
    public static void runHandler20() { /* no-op */ }
    public static void runHandler21() { /* no-op */ }
    public static void runHandler22() { /* no-op */ }
    public static void runHandler23() { /* no-op */ }
    public static void runHandler24() { /* no-op */ }
    public static void runHandler25() { /* no-op */ }

}

package app.hooks.noop;

// All methods do nothing and are safe to call many times.
public class NoOpHooks {
    /**
     * This class holds 21 static methods, runHook01 through runHook21. Each body is empty, so a
     * call throws nothing of its own, leaves no trace, and gives the same result however often it
     * runs.
     */
    public static void runHook01() { /* no-op */ }
    public static void runHook02() { /* no-op */ }
    public static void runHook03() { /* no-op */ }
    public static void runHook04() { /* no-op */ }
    public static void runHook05() { /* no-op */ }
    public static void runHook06() { /* no-op */ }
    public static void runHook07() { /* no-op */ }
    public static void runHook08() { /* no-op */ }
    public static void runHook09() { /* no-op */ }
    public static void runHook10() { /* no-op */ }
    public static void runHook11() { /* no-op */ }
    public static void runHook12() { /* no-op */ }
    public static void runHook13() { /* no-op */ }
    public static void runHook14() { /* no-op */ }
    public static void runHook15() { /* no-op */ }
    public static void runHook16() { /* no-op */ }
    public static void runHook17() { /* no-op */ }
    public static void runHook18() { /* no-op */ }
    public static void runHook19() { /* no-op */ }
    public static void runHook20() { /* no-op */ }
    public static void runHook21() { /* no-op */ }

}

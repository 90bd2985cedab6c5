package app.hooks.noop;

// All methods do nothing and are safe to call many times.
public class NoOpTasks {
    /**
     * The 24 methods here run from runTask01 to runTask24 with two-digit numbers and no gaps. Each
     * is static, takes no arguments, returns nothing and has an empty body, so no call reads or
     * changes state, and call order never matters.
     */
    public static void runTask01() { /* no-op */ }
    public static void runTask02() { /* no-op */ }
    public static void runTask03() { /* no-op */ }
    public static void runTask04() { /* no-op */ }
    public static void runTask05() { /* no-op */ }
    public static void runTask06() { /* no-op */ }
    public static void runTask07() { /* no-op */ }
    public static void runTask08() { /* no-op */ }
    public static void runTask09() { /* no-op */ }
    public static void runTask10() { /* no-op */ }
    public static void runTask11() { /* no-op */ }
    public static void runTask12() { /* no-op */ }
    public static void runTask13() { /* no-op */ }
    public static void runTask14() { /* no-op */ }
    public static void runTask15() { /* no-op */ }
    public static void runTask16() { /* no-op */ }
    public static void runTask17() { /* no-op */ }
    public static void runTask18() { /* no-op */ }
    public static void runTask19() { /* no-op */ }
    public static void runTask20() { /* no-op */ }
    public static void runTask21() { /* no-op */ }
    public static void runTask22() { /* no-op */ }
    public static void runTask23() { /* no-op */ }
    public static void runTask24() { /* no-op */ }

}

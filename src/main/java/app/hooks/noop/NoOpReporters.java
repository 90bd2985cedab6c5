package app.hooks.noop;

// All methods do nothing and are safe to call many times.
public class NoOpReporters {
    /**
     * There are 21 static methods here, runReporter01 to runReporter21. Each has an empty body, so
     * a call produces no output, keeps no state, and behaves the same on every call.
     */
    public static void runReporter01() { /* no-op */ }
    public static void runReporter02() { /* no-op */ }
    public static void runReporter03() { /* no-op */ }
    public static void runReporter04() { /* no-op */ }
    public static void runReporter05() { /* no-op */ }
    public static void runReporter06() { /* no-op */ }
    public static void runReporter07() { /* no-op */ }
    public static void runReporter08() { /* no-op */ }
    public static void runReporter09() { /* no-op */ }
    public static void runReporter10() { /* no-op */ }
    public static void runReporter11() { /* no-op */ }
    public static void runReporter12() { /* no-op */ }
    public static void runReporter13() { /* no-op */ }
    public static void runReporter14() { /* no-op */ }
    public static void runReporter15() { /* no-op */ }
    public static void runReporter16() { /* no-op */ }
    public static void runReporter17() { /* no-op */ }
    public static void runReporter18() { /* no-op */ }
    public static void runReporter19() { /* no-op */ }
    public static void runReporter20() { /* no-op */ }
    public static void runReporter21() { /* no-op */ }

}

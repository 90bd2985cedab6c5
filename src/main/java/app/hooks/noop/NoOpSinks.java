package app.hooks.noop;

// All methods do nothing and are safe to call many times.
public class NoOpSinks {
    /**
     * runSink01 through runSink26 make up the 26 methods here, each static, void and without
     * parameters. The bodies are empty, so nothing passed in is kept and no state changes.
     * Repeated or reordered calls are indistinguishable from none.
     */
    public static void runSink01() { /* no-op */ }
    public static void runSink02() { /* no-op */ }
    public static void runSink03() { /* no-op */ }
    public static void runSink04() { /* no-op */ }
    public static void runSink05() { /* no-op */ }
    public static void runSink06() { /* no-op */ }
    public static void runSink07() { /* no-op */ }
    public static void runSink08() { /* no-op */ }
    public static void runSink09() { /* no-op */ }
    public static void runSink10() { /* no-op */ }
    public static void runSink11() { /* no-op */ }
    public static void runSink12() { /* no-op */ }
    public static void runSink13() { /* no-op */ }
    public static void runSink14() { /* no-op */ }
    public static void runSink15() { /* no-op */ }
    public static void runSink16() { /* no-op */ }
    public static void runSink17() { /* no-op */ }
    public static void runSink18() { /* no-op */ }
    public static void runSink19() { /* no-op */ }
    public static void runSink20() { /* no-op */ }
    public static void runSink21() { /* no-op */ }
    public static void runSink22() { /* no-op */ }
    public static void runSink23() { /* no-op */ }
    public static void runSink24() { /* no-op */ }
    public static void runSink25() { /* no-op */ }
    public static void runSink26() { /* no-op */ }

}

package app.hooks.noop;

// All methods do nothing and are safe to call many times.
public class NoOpListeners {
    /**
     * runListener01 to runListener26 make up the 26 methods here, all static, void and without
     * parameters. Their bodies are empty, so a call neither reads nor writes state. Calls can be
     * repeated, skipped or reordered with the same outcome.
     */
    public static void runListener01() { /* no-op */ }
    public static void runListener02() { /* no-op */ }
    public static void runListener03() { /* no-op */ }
    public static void runListener04() { /* no-op */ }
    public static void runListener05() { /* no-op */ }
    public static void runListener06() { /* no-op */ }
    public static void runListener07() { /* no-op */ }
    public static void runListener08() { /* no-op */ }
    public static void runListener09() { /* no-op */ }
    public static void runListener10() { /* no-op */ }
    public static void runListener11() { /* no-op */ }
    public static void runListener12() { /* no-op */ }
    public static void runListener13() { /* no-op */ }
    public static void runListener14() { /* no-op */ }
    public static void runListener15() { /* no-op */ }
    public static void runListener16() { /* no-op */ }
    public static void runListener17() { /* no-op */ }
    public static void runListener18() { /* no-op */ }
    public static void runListener19() { /* no-op */ }
    public static void runListener20() { /* no-op */ }
    public static void runListener21() { /* no-op */ }
    public static void runListener22() { /* no-op */ }
    public static void runListener23() { /* no-op */ }
    public static void runListener24() { /* no-op */ }
    public static void runListener25() { /* no-op */ }
    public static void runListener26() { /* no-op */ }

}

package app.hooks.noop;

// All methods do nothing and are safe to call many times.
public class NoOpProbes {
    /**
     * This class holds 23 methods, numbered runProbe01 to runProbe23 with two digits. All are
     * static and void with no parameters, and their bodies are empty. A call therefore reads and
     * changes nothing, however often it runs.
     */
    public static void runProbe01() { /* no-op */ }
    public static void runProbe02() { /* no-op */ }
    public static void runProbe03() { /* no-op */ }
    public static void runProbe04() { /* no-op */ }
    public static void runProbe05() { /* no-op */ }
    public static void runProbe06() { /* no-op */ }
    public static void runProbe07() { /* no-op */ }
    public static void runProbe08() { /* no-op */ }
    public static void runProbe09() { /* no-op */ }
    public static void runProbe10() { /* no-op */ }
    public static void runProbe11() { /* no-op */ }
    public static void runProbe12() { /* no-op */ }
    public static void runProbe13() { /* no-op */ }
    public static void runProbe14() { /* no-op */ }
    public static void runProbe15() { /* no-op */ }
    public static void runProbe16() { /* no-op */ }
    public static void runProbe17() { /* no-op */ }
    public static void runProbe18() { /* no-op */ }
    public static void runProbe19() { /* no-op */ }
    public static void runProbe20() { /* no-op */ }
    public static void runProbe21() { /* no-op */ }
    public static void runProbe22() { /* no-op */ }
    public static void runProbe23() { /* no-op */ }

}

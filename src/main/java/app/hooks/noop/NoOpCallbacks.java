package app.hooks.noop;

// All methods do nothing and are safe to call many times.
public class NoOpCallbacks {
    /**
     * There are 27 methods here, numbered runCallback01 to runCallback27 with two digits. None
     * takes arguments or returns a value, and the bodies are empty. Adding, removing or reordering
     * calls to them therefore changes nothing observable.
     */
    public static void runCallback01() { /* no-op */ }
    public static void runCallback02() { /* no-op */ }
    public static void runCallback03() { /* no-op */ }
    public static void runCallback04() { /* no-op */ }
    public static void runCallback05() { /* no-op */ }
    public static void runCallback06() { /* no-op */ }
    public static void runCallback07() { /* no-op */ }
    public static void runCallback08() { /* no-op */ }
    public static void runCallback09() { /* no-op */ }
    public static void runCallback10() { /* no-op */ }
    public static void runCallback11() { /* no-op */ }
    public static void runCallback12() { /* no-op */ }
    public static void runCallback13() { /* no-op */ }
    public static void runCallback14() { /* no-op */ }
    public static void runCallback15() { /* no-op */ }
    public static void runCallback16() { /* no-op */ }
    public static void runCallback17() { /* no-op */ }
    public static void runCallback18() { /* no-op */ }
    public static void runCallback19() { /* no-op */ }
    public static void runCallback20() { /* no-op */ }
    public static void runCallback21() { /* no-op */ }
    public static void runCallback22() { /* no-op */ }
    public static void runCallback23() { /* no-op */ }
    public static void runCallback24() { /* no-op */ }
    public static void runCallback25() { /* no-op */ }
    public static void runCallback26() { /* no-op */ }
    public static void runCallback27() { /* no-op */ }

}

package app.hooks.noop;

// All methods do nothing and are safe to call many times.
public class NoOpEvents {
    /**
     * This class has 26 static methods, runEvent01 through runEvent26, numbered with two digits
     * and no gaps. Each body is empty, so there is no state to share between calls. The number and
     * order of calls have no effect.
     */
    public static void runEvent01() { /* no-op */ }
    public static void runEvent02() { /* no-op */ }
    public static void runEvent03() { /* no-op */ }
    public static void runEvent04() { /* no-op */ }
    public static void runEvent05() { /* no-op */ }
    public static void runEvent06() { /* no-op */ }
    public static void runEvent07() { /* no-op */ }
    public static void runEvent08() { /* no-op */ }
    public static void runEvent09() { /* no-op */ }
    public static void runEvent10() { /* no-op */ }
    public static void runEvent11() { /* no-op */ }
    public static void runEvent12() { /* no-op */ }
    public static void runEvent13() { /* no-op */ }
    public static void runEvent14() { /* no-op */ }
    public static void runEvent15() { /* no-op */ }
    public static void runEvent16() { /* no-op */ }
    public static void runEvent17() { /* no-op */ }
    public static void runEvent18() { /* no-op */ }
    public static void runEvent19() { /* no-op */ }
    public static void runEvent20() { /* no-op */ }
    public static void runEvent21() { /* no-op */ }
    public static void runEvent22() { /* no-op */ }
    public static void runEvent23() { /* no-op */ }
    public static void runEvent24() { /* no-op */ }
    public static void runEvent25() { /* no-op */ }
    public static void runEvent26() { /* no-op */ }

}

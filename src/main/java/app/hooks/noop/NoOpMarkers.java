package app.hooks.noop;

// All methods do nothing and are safe to call many times.
public class NoOpMarkers {
    /**
     * There are 24 methods here, runMarker01 to runMarker24, numbered with two digits and no gaps.
     * Each is static with an empty body, so a call records nothing and changes no state. How many
     * times, or in what order, they run makes no difference.
     */
    public static void runMarker01() { /* no-op */ }
    public static void runMarker02() { /* no-op */ }
    public static void runMarker03() { /* no-op */ }
    public static void runMarker04() { /* no-op */ }
    public static void runMarker05() { /* no-op */ }
    public static void runMarker06() { /* no-op */ }
    public static void runMarker07() { /* no-op */ }
    public static void runMarker08() { /* no-op */ }
    public static void runMarker09() { /* no-op */ }
    public static void runMarker10() { /* no-op */ }
    public static void runMarker11() { /* no-op */ }
    public static void runMarker12() { /* no-op */ }
    public static void runMarker13() { /* no-op */ }
    public static void runMarker14() { /* no-op */ }
    public static void runMarker15() { /* no-op */ }
    public static void runMarker16() { /* no-op */ }
    public static void runMarker17() { /* no-op */ }
    public static void runMarker18() { /* no-op */ }
    public static void runMarker19() { /* no-op */ }
    public static void runMarker20() { /* no-op */ }
    public static void runMarker21() { /* no-op */ }
    public static void runMarker22() { /* no-op */ }
    public static void runMarker23() { /* no-op */ }
    public static void runMarker24() { /* no-op */ }

}

/*
 * Holds twenty public static methods that take no arguments, return void and have empty bodies, so
 * each call returns at once with no effect; the class has no fields, shares no state and needs no
 * call order.
 */
package app.noop;

public class NoOpStubs {
    public static void stubAlpha() {}
    public static void stubBravo() {}
    public static void stubCharlie() {}
    public static void stubDelta() {}
    public static void stubEcho() {}
    public static void stubFoxtrot() {}
    public static void stubGolf() {}
    public static void stubHotel() {}
    public static void stubIndia() {}
    public static void stubJuliet() {}
    public static void stubKilo() {}
    public static void stubLima() {}
    public static void stubMike() {}
    public static void stubNovember() {}
    public static void stubOscar() {}
    public static void stubPapa() {}
    public static void stubQuebec() {}
    public static void stubRomeo() {}
    public static void stubSierra() {}
    public static void stubTango() {}
}

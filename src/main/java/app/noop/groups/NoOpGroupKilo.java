/*
 * Holds twenty-one public static void methods, stubAlpha through stubUniform, matching
 * NoOpGroupDelta's names; each has an empty body and no parameters.
 */
package app.noop.groups;

/**
 * The class has no fields, so calling its methods changes nothing and needs no particular order.
 */
public class NoOpGroupKilo {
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
    public static void stubUniform() {}
}

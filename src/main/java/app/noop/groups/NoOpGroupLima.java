/*
 * Declares twenty-eight empty public static void methods, the same set as NoOpGroupIndia:
 * stubAlpha through stubZulu, then stubBeta and stubGamma. Each takes no arguments and returns at
 * once.
 */
package app.noop.groups;

/**
 * No fields exist, so there is no shared state, and calls may come in any order.
 */
public class NoOpGroupLima {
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
    public static void stubVictor() {}
    public static void stubWhiskey() {}
    public static void stubXray() {}
    public static void stubYankee() {}
    public static void stubZulu() {}
    /**
     * These two names sit after stubZulu rather than in alphabetical order, and like every other
     * method here they take nothing, return nothing and do nothing.
     */
    public static void stubBeta() {}
    public static void stubGamma() {}
}

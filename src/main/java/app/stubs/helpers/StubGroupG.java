/*
 * Defines thirty static methods, each public, void, parameterless and empty. As no method reads or
 * writes anything, there is no shared state, no required ordering and no failure case: every call
 * returns immediately without effect, however often it is made and in whatever sequence.
 */
package app.stubs.helpers;

/**
 * No fields or constructors are declared, so Java supplies a default public no-argument
 * constructor, and every instance is empty and interchangeable with any other.
 */
public class StubGroupG {
    public static void noOp01() {}
    public static void noOp02() {}
    public static void noOp03() {}
    public static void noOp04() {}
    public static void noOp05() {}
    public static void noOp06() {}
    public static void noOp07() {}
    public static void noOp08() {}
    public static void noOp09() {}
    public static void noOp10() {}
    public static void noOp11() {}
    public static void noOp12() {}
    public static void noOp13() {}
    public static void noOp14() {}
    public static void noOp15() {}
    public static void noOp16() {}
    public static void noOp17() {}
    public static void noOp18() {}
    public static void noOp19() {}
    public static void noOp20() {}
    public static void noOp21() {}
    public static void noOp22() {}
    public static void noOp23() {}
    public static void noOp24() {}
    public static void noOp25() {}
    public static void noOp26() {}
    public static void noOp27() {}
    public static void noOp28() {}
    public static void noOp29() {}
    public static void noOp30() {}
}

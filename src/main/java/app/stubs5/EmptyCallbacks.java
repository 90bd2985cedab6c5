/*
 * Holds twenty-seven public static methods that take no arguments, return nothing and have empty
 * bodies, so calling any of them has no effect. The class keeps no fields, so there is no shared
 * state and no required order of calls.
 */
package app.stubs5;

/**
 * Java supplies a public no-argument constructor here, but no instance is needed because every
 * member is static, and an instance would carry no data.
 */
public class EmptyCallbacks {
    /**
     * Each numbered callback in this class matches this one: a call enters and returns at once,
     * with no value, no side effect and no exception of its own.
     */
    public static void emptyCallback1() {}

    public static void emptyCallback2() {}

    public static void emptyCallback3() {}

    public static void emptyCallback4() {}

    public static void emptyCallback5() {}

    public static void emptyCallback6() {}

    public static void emptyCallback7() {}

    public static void emptyCallback8() {}

    public static void emptyCallback9() {}

    public static void emptyCallback10() {}

    public static void emptyCallback11() {}

    public static void emptyCallback12() {}

    public static void emptyCallback13() {}

    public static void emptyCallback14() {}

    public static void emptyCallback15() {}

    public static void emptyCallback16() {}

    public static void emptyCallback17() {}

    public static void emptyCallback18() {}

    public static void emptyCallback19() {}

    public static void emptyCallback20() {}

    public static void emptyCallback21() {}

    public static void emptyCallback22() {}

    public static void emptyCallback23() {}

    public static void emptyCallback24() {}

    public static void emptyCallback25() {}

    public static void emptyCallback26() {}

    public static void emptyCallback27() {}
}

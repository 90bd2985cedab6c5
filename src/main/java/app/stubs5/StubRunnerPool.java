/*
 * Holds thirty public static runner methods that take no arguments and have empty bodies. Nothing
 * is pooled or kept between calls, because the class declares no fields, so calling any runner,
 * once or many times and in any order, has no effect.
 */
package app.stubs5;

/**
 * Despite the name, the class keeps no collection or count of runners; it declares only static
 * methods and no fields.
 */
public class StubRunnerPool {
    /**
     * Like each numbered runner below, this returns immediately with no value, does no work and
     * raises no exception of its own.
     */
    public static void stubRunner1() {}

    public static void stubRunner2() {}

    public static void stubRunner3() {}

    public static void stubRunner4() {}

    public static void stubRunner5() {}

    public static void stubRunner6() {}

    public static void stubRunner7() {}

    public static void stubRunner8() {}

    public static void stubRunner9() {}

    public static void stubRunner10() {}

    public static void stubRunner11() {}

    public static void stubRunner12() {}

    public static void stubRunner13() {}

    public static void stubRunner14() {}

    public static void stubRunner15() {}

    public static void stubRunner16() {}

    public static void stubRunner17() {}

    public static void stubRunner18() {}

    public static void stubRunner19() {}

    public static void stubRunner20() {}

    public static void stubRunner21() {}

    public static void stubRunner22() {}

    public static void stubRunner23() {}

    public static void stubRunner24() {}

    public static void stubRunner25() {}

    public static void stubRunner26() {}

    public static void stubRunner27() {}

    public static void stubRunner28() {}

    public static void stubRunner29() {}

    public static void stubRunner30() {}
}

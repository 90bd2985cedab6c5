/*
 * Holds twenty-eight public static task methods, each with no parameters, a void result and an
 * empty body. A call performs no work and leaves nothing behind, and since the class has no
 * fields, no task depends on another having run first.
 */
package app.stubs5;

/**
 * No fields and no declared constructor, so the class carries no state of its own, and its tasks
 * are reached statically.
 */
public class PlaceholderTasks {
    /**
     * Running this task, or any of the numbered tasks after it, finishes immediately because the
     * body is empty, and it yields no value to check.
     */
    public static void placeholderTask1() {}

    public static void placeholderTask2() {}

    public static void placeholderTask3() {}

    public static void placeholderTask4() {}

    public static void placeholderTask5() {}

    public static void placeholderTask6() {}

    public static void placeholderTask7() {}

    public static void placeholderTask8() {}

    public static void placeholderTask9() {}

    public static void placeholderTask10() {}

    public static void placeholderTask11() {}

    public static void placeholderTask12() {}

    public static void placeholderTask13() {}

    public static void placeholderTask14() {}

    public static void placeholderTask15() {}

    public static void placeholderTask16() {}

    public static void placeholderTask17() {}

    public static void placeholderTask18() {}

    public static void placeholderTask19() {}

    public static void placeholderTask20() {}

    public static void placeholderTask21() {}

    public static void placeholderTask22() {}

    public static void placeholderTask23() {}

    public static void placeholderTask24() {}

    public static void placeholderTask25() {}

    public static void placeholderTask26() {}

    public static void placeholderTask27() {}

    public static void placeholderTask28() {}
}

/*
 * Groups twenty-four static, argument-free void methods whose bodies are empty, so calling any of
 * them returns at once and changes nothing; the class keeps no fields, so there is no shared state
 * and no call order to respect.
 */
package app.stubs.pool;

/**
 * Only the implicit public no-argument constructor exists, so an instance can be made, though no
 * method needs one.
 */
public class TaskBatchA {

    public static void runTask01() {}

    public static void runTask02() {}

    public static void runTask03() {}

    public static void runTask04() {}

    public static void runTask05() {}

    public static void runTask06() {}

    public static void runTask07() {}

    public static void runTask08() {}

    public static void runTask09() {}

    public static void runTask10() {}

    public static void runTask11() {}

    public static void runTask12() {}

    public static void runTask13() {}

    public static void runTask14() {}

    public static void runTask15() {}

    public static void runTask16() {}

    public static void runTask17() {}

    public static void runTask18() {}

    public static void runTask19() {}

    public static void runTask20() {}

    public static void runTask21() {}

    public static void runTask22() {}

    public static void runTask23() {}

    public static void runTask24() {}
}

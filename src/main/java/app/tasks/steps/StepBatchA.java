/*
 * Holds twenty-one parameterless static void methods, each with an empty body, so invoking one has
 * no effect and returns nothing.
 */
package app.tasks.steps;

/**
 * No fields exist, so the methods share no state and need no set call order.
 */
public class StepBatchA {

	public static void runStep01() {}

	public static void runStep02() {}

	public static void runStep03() {}

	public static void runStep04() {}

	public static void runStep05() {}

	public static void runStep06() {}

	public static void runStep07() {}

	public static void runStep08() {}

	public static void runStep09() {}

	public static void runStep10() {}

	public static void runStep11() {}

	public static void runStep12() {}

	public static void runStep13() {}

	public static void runStep14() {}

	public static void runStep15() {}

	public static void runStep16() {}

	public static void runStep17() {}

	public static void runStep18() {}

	public static void runStep19() {}

	public static void runStep20() {}

	public static void runStep21() {}
}

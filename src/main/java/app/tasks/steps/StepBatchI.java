/*
 * Twenty static void methods with no parameters and empty bodies; each call returns at once
 * without any effect.
 */
package app.tasks.steps;

/**
 * No fields exist, so the calls share nothing and their order does not matter.
 */
public class StepBatchI {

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
}

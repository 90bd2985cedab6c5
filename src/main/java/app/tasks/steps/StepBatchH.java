/*
 * Holds twenty-nine parameterless static void methods whose bodies are empty; calling any of them
 * does no work and returns nothing.
 */
package app.tasks.steps;

/**
 * The class has no fields or initializers, so the methods share no state, need no prior setup and
 * can be called in any order or repeatedly.
 */
public class StepBatchH {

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

	public static void runStep22() {}

	public static void runStep23() {}

	public static void runStep24() {}

	public static void runStep25() {}

	public static void runStep26() {}

	public static void runStep27() {}

	public static void runStep28() {}

	public static void runStep29() {}
}

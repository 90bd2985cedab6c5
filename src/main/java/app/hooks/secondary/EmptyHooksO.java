/*
 * Provides twenty-six public static methods, noOp1 to noOp26, all parameterless and void with
 * empty bodies. A call does nothing and returns at once, so no order or setup is needed.
 */
package app.hooks.secondary;

/**
 * With no fields or static initialisers, loading this class runs no code of its own.
 */
public class EmptyHooksO {
	public static void noOp1() {}

	public static void noOp2() {}

	public static void noOp3() {}

	public static void noOp4() {}

	public static void noOp5() {}

	public static void noOp6() {}

	public static void noOp7() {}

	public static void noOp8() {}

	public static void noOp9() {}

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

}

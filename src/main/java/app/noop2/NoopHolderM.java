/*
 * Holds twenty-eight public static methods, each with an empty body; calling any of them returns
 * immediately with no value and no change to any data.
 */
package app.noop2;

/**
 * Because the class declares no fields, there is nothing to initialize before a call and nothing
 * left behind after one, however many times or in whatever order the methods run.
 */
public class NoopHolderM {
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
}

/*
 * Holds twenty-one public static methods, each with an empty body that takes no input and produces
 * no output or side effect.
 */
package app.noop2;

/**
 * No fields or setup steps exist, so a caller may use any method at any time without first
 * preparing the class.
 */
public class NoopHolderG {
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
}

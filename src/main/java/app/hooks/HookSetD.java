/*
 * Provides twenty-five static void methods with no parameters and empty bodies; each call simply
 * returns, and since the class holds no fields, the methods share nothing and may run in any
 * order.
 */
package app.hooks;

/**
 * Callers use these through the class name; an object of this type, made with the implicit
 * constructor, has no state.
 */
public class HookSetD {
	public static void emptyHookD01() {
	}

	public static void emptyHookD02() {
	}

	public static void emptyHookD03() {
	}

	public static void emptyHookD04() {
	}

	public static void emptyHookD05() {
	}

	public static void emptyHookD06() {
	}

	public static void emptyHookD07() {
	}

	public static void emptyHookD08() {
	}

	public static void emptyHookD09() {
	}

	public static void emptyHookD10() {
	}

	public static void emptyHookD11() {
	}

	public static void emptyHookD12() {
	}

	public static void emptyHookD13() {
	}

	public static void emptyHookD14() {
	}

	public static void emptyHookD15() {
	}

	public static void emptyHookD16() {
	}

	public static void emptyHookD17() {
	}

	public static void emptyHookD18() {
	}

	public static void emptyHookD19() {
	}

	public static void emptyHookD20() {
	}

	public static void emptyHookD21() {
	}

	public static void emptyHookD22() {
	}

	public static void emptyHookD23() {
	}

	public static void emptyHookD24() {
	}

	public static void emptyHookD25() {
	}
}

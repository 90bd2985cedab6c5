/*
 * Holds thirty public static methods, all with no parameters, a void return and an empty body, so
 * a call runs no statements and returns at once. With no fields in the class there is no state
 * between calls, and no order of calls is required.
 */
package app.hooks;

/**
 * Because every method is static, callers invoke them on the class itself rather than on an
 * instance.
 */
public class HookSetG {
	public static void emptyHookG01() {
	}

	public static void emptyHookG02() {
	}

	public static void emptyHookG03() {
	}

	public static void emptyHookG04() {
	}

	public static void emptyHookG05() {
	}

	public static void emptyHookG06() {
	}

	public static void emptyHookG07() {
	}

	public static void emptyHookG08() {
	}

	public static void emptyHookG09() {
	}

	public static void emptyHookG10() {
	}

	public static void emptyHookG11() {
	}

	public static void emptyHookG12() {
	}

	public static void emptyHookG13() {
	}

	public static void emptyHookG14() {
	}

	public static void emptyHookG15() {
	}

	public static void emptyHookG16() {
	}

	public static void emptyHookG17() {
	}

	public static void emptyHookG18() {
	}

	public static void emptyHookG19() {
	}

	public static void emptyHookG20() {
	}

	public static void emptyHookG21() {
	}

	public static void emptyHookG22() {
	}

	public static void emptyHookG23() {
	}

	public static void emptyHookG24() {
	}

	public static void emptyHookG25() {
	}

	public static void emptyHookG26() {
	}

	public static void emptyHookG27() {
	}

	public static void emptyHookG28() {
	}

	public static void emptyHookG29() {
	}

	public static void emptyHookG30() {
	}
}

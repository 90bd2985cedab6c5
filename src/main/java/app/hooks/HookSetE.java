/*
 * Declares twenty-six public static methods that take nothing, return nothing and contain no
 * statements, so a call returns at once. No fields are declared, leaving no shared state and no
 * required call order among the methods.
 */
package app.hooks;

/**
 * Only static members exist, so nothing here needs an instance of the class.
 */
public class HookSetE {
	public static void emptyHookE01() {
	}

	public static void emptyHookE02() {
	}

	public static void emptyHookE03() {
	}

	public static void emptyHookE04() {
	}

	public static void emptyHookE05() {
	}

	public static void emptyHookE06() {
	}

	public static void emptyHookE07() {
	}

	public static void emptyHookE08() {
	}

	public static void emptyHookE09() {
	}

	public static void emptyHookE10() {
	}

	public static void emptyHookE11() {
	}

	public static void emptyHookE12() {
	}

	public static void emptyHookE13() {
	}

	public static void emptyHookE14() {
	}

	public static void emptyHookE15() {
	}

	public static void emptyHookE16() {
	}

	public static void emptyHookE17() {
	}

	public static void emptyHookE18() {
	}

	public static void emptyHookE19() {
	}

	public static void emptyHookE20() {
	}

	public static void emptyHookE21() {
	}

	public static void emptyHookE22() {
	}

	public static void emptyHookE23() {
	}

	public static void emptyHookE24() {
	}

	public static void emptyHookE25() {
	}

	public static void emptyHookE26() {
	}
}

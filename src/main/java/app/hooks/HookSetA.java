/*
 * Declares twenty-seven public static methods that take no arguments, return nothing and have
 * empty bodies, so each call returns at once with no effect. With no fields, the class keeps no
 * state, and its methods can be called in any order and any number of times.
 */
package app.hooks;

/**
 * Java supplies the implicit public no-argument constructor here, though the static methods need
 * no instance.
 */
public class HookSetA {
	public static void emptyHookA01() {
	}

	public static void emptyHookA02() {
	}

	public static void emptyHookA03() {
	}

	public static void emptyHookA04() {
	}

	public static void emptyHookA05() {
	}

	public static void emptyHookA06() {
	}

	public static void emptyHookA07() {
	}

	public static void emptyHookA08() {
	}

	public static void emptyHookA09() {
	}

	public static void emptyHookA10() {
	}

	public static void emptyHookA11() {
	}

	public static void emptyHookA12() {
	}

	public static void emptyHookA13() {
	}

	public static void emptyHookA14() {
	}

	public static void emptyHookA15() {
	}

	public static void emptyHookA16() {
	}

	public static void emptyHookA17() {
	}

	public static void emptyHookA18() {
	}

	public static void emptyHookA19() {
	}

	public static void emptyHookA20() {
	}

	public static void emptyHookA21() {
	}

	public static void emptyHookA22() {
	}

	public static void emptyHookA23() {
	}

	public static void emptyHookA24() {
	}

	public static void emptyHookA25() {
	}

	public static void emptyHookA26() {
	}

	public static void emptyHookA27() {
	}
}

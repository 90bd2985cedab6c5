/*
 * Groups twenty-two static no-argument void methods whose bodies are empty, so invoking any of
 * them does nothing and returns at once; no fields exist, so no call depends on another.
 */
package app.hooks;

/**
 * Every member is static, so callers reach these methods through the class name without creating
 * an object.
 */
public class HookSetB {
	public static void emptyHookB01() {
	}

	public static void emptyHookB02() {
	}

	public static void emptyHookB03() {
	}

	public static void emptyHookB04() {
	}

	public static void emptyHookB05() {
	}

	public static void emptyHookB06() {
	}

	public static void emptyHookB07() {
	}

	public static void emptyHookB08() {
	}

	public static void emptyHookB09() {
	}

	public static void emptyHookB10() {
	}

	public static void emptyHookB11() {
	}

	public static void emptyHookB12() {
	}

	public static void emptyHookB13() {
	}

	public static void emptyHookB14() {
	}

	public static void emptyHookB15() {
	}

	public static void emptyHookB16() {
	}

	public static void emptyHookB17() {
	}

	public static void emptyHookB18() {
	}

	public static void emptyHookB19() {
	}

	public static void emptyHookB20() {
	}

	public static void emptyHookB21() {
	}

	public static void emptyHookB22() {
	}
}

/*
 * Declares twenty-five static void methods that take no arguments and have empty bodies, so
 * invoking one changes nothing; the class keeps no fields, so calls are independent and can come
 * in any order.
 */
package app.hooks;

/**
 * The implicit public no-argument constructor is the only one, and the static methods never need
 * it.
 */
public class HookSetH {
	public static void emptyHookH01() {
	}

	public static void emptyHookH02() {
	}

	public static void emptyHookH03() {
	}

	public static void emptyHookH04() {
	}

	public static void emptyHookH05() {
	}

	public static void emptyHookH06() {
	}

	public static void emptyHookH07() {
	}

	public static void emptyHookH08() {
	}

	public static void emptyHookH09() {
	}

	public static void emptyHookH10() {
	}

	public static void emptyHookH11() {
	}

	public static void emptyHookH12() {
	}

	public static void emptyHookH13() {
	}

	public static void emptyHookH14() {
	}

	public static void emptyHookH15() {
	}

	public static void emptyHookH16() {
	}

	public static void emptyHookH17() {
	}

	public static void emptyHookH18() {
	}

	public static void emptyHookH19() {
	}

	public static void emptyHookH20() {
	}

	public static void emptyHookH21() {
	}

	public static void emptyHookH22() {
	}

	public static void emptyHookH23() {
	}

	public static void emptyHookH24() {
	}

	public static void emptyHookH25() {
	}
}

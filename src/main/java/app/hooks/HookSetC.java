/*
 * Holds twenty-nine public static methods, each parameterless, void and empty, so running one has
 * no observable effect beyond the call itself. The class has no fields or other state, so calls
 * need no ordering and none changes what a later call does.
 */
package app.hooks;

/**
 * The default constructor is the only one, and an instance adds nothing because no member belongs
 * to an instance.
 */
public class HookSetC {
	public static void emptyHookC01() {
	}

	public static void emptyHookC02() {
	}

	public static void emptyHookC03() {
	}

	public static void emptyHookC04() {
	}

	public static void emptyHookC05() {
	}

	public static void emptyHookC06() {
	}

	public static void emptyHookC07() {
	}

	public static void emptyHookC08() {
	}

	public static void emptyHookC09() {
	}

	public static void emptyHookC10() {
	}

	public static void emptyHookC11() {
	}

	public static void emptyHookC12() {
	}

	public static void emptyHookC13() {
	}

	public static void emptyHookC14() {
	}

	public static void emptyHookC15() {
	}

	public static void emptyHookC16() {
	}

	public static void emptyHookC17() {
	}

	public static void emptyHookC18() {
	}

	public static void emptyHookC19() {
	}

	public static void emptyHookC20() {
	}

	public static void emptyHookC21() {
	}

	public static void emptyHookC22() {
	}

	public static void emptyHookC23() {
	}

	public static void emptyHookC24() {
	}

	public static void emptyHookC25() {
	}

	public static void emptyHookC26() {
	}

	public static void emptyHookC27() {
	}

	public static void emptyHookC28() {
	}

	public static void emptyHookC29() {
	}
}

/*
 * Contains twenty-nine static, argument-free void methods whose bodies are empty, so each call
 * does nothing and returns immediately. The class declares no fields, so the methods share no
 * state, and calling them in any order or repeatedly changes nothing.
 */
package app.hooks;

/**
 * No constructor is written, so Java adds a public no-argument one; it is not needed to call any
 * method here.
 */
public class HookSetF {
	public static void emptyHookF01() {
	}

	public static void emptyHookF02() {
	}

	public static void emptyHookF03() {
	}

	public static void emptyHookF04() {
	}

	public static void emptyHookF05() {
	}

	public static void emptyHookF06() {
	}

	public static void emptyHookF07() {
	}

	public static void emptyHookF08() {
	}

	public static void emptyHookF09() {
	}

	public static void emptyHookF10() {
	}

	public static void emptyHookF11() {
	}

	public static void emptyHookF12() {
	}

	public static void emptyHookF13() {
	}

	public static void emptyHookF14() {
	}

	public static void emptyHookF15() {
	}

	public static void emptyHookF16() {
	}

	public static void emptyHookF17() {
	}

	public static void emptyHookF18() {
	}

	public static void emptyHookF19() {
	}

	public static void emptyHookF20() {
	}

	public static void emptyHookF21() {
	}

	public static void emptyHookF22() {
	}

	public static void emptyHookF23() {
	}

	public static void emptyHookF24() {
	}

	public static void emptyHookF25() {
	}

	public static void emptyHookF26() {
	}

	public static void emptyHookF27() {
	}

	public static void emptyHookF28() {
	}

	public static void emptyHookF29() {
	}
}

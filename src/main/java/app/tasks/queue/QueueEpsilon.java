/*
 * Offers twenty-five static void methods, none taking arguments and none containing statements, so
 * every call ends at once without effect. No fields exist, so nothing is held between calls, and
 * the methods may be called in any order or repeatedly.
 */
package app.tasks.queue;

// Epsilon
public class QueueEpsilon {

	/**
	 * Reached through the class name; with no parameters there is no null or empty case.
	 */
	public static void operate01() {
	}

	public static void operate02() {
	}

	public static void operate03() {
	}

	public static void operate04() {
	}

	public static void operate05() {
	}

	public static void operate06() {
	}

	public static void operate07() {
	}

	public static void operate08() {
	}

	public static void operate09() {
	}

	public static void operate10() {
	}

	public static void operate11() {
	}

	public static void operate12() {
	}

	public static void operate13() {
	}

	public static void operate14() {
	}

	public static void operate15() {
	}

	public static void operate16() {
	}

	public static void operate17() {
	}

	public static void operate18() {
	}

	public static void operate19() {
	}

	public static void operate20() {
	}

	public static void operate21() {
	}

	public static void operate22() {
	}

	public static void operate23() {
	}

	public static void operate24() {
	}

	/**
	 * Ends immediately, having changed nothing and thrown nothing.
	 */
	public static void operate25() {
	}

}

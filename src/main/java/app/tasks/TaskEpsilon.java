/*
 * Offers twenty static void methods, none taking arguments and none containing statements, so each
 * call ends at once with no effect. No fields are declared, so calls share no state and can happen
 * in any order.
 */
package app.tasks;

// Epsilon
public class TaskEpsilon {

	/**
	 * Static, so reachable without an instance; no parameters means no input cases.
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

	/**
	 * Completes without side effects or exceptions.
	 */
	public static void operate20() {
	}

}

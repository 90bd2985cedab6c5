/*
 * Contains twenty-nine static void methods named operation01 to operation29, the largest set in
 * this package, each with an empty body. None takes arguments, returns a value or touches a field,
 * so no call depends on another having run first. A call from any thread has no side effect.
 */
package app.util.stubs;

/**
 * Only the implicit public no-argument constructor exists, and creating an instance gives an
 * object with no state of its own.
 */
public class Helpers {
        public static void operation01() {
        }

        public static void operation02() {
        }

        public static void operation03() {
        }

        public static void operation04() {
        }

        public static void operation05() {
        }

        public static void operation06() {
        }

        public static void operation07() {
        }

        public static void operation08() {
        }

        public static void operation09() {
        }

        public static void operation10() {
        }

        public static void operation11() {
        }

        public static void operation12() {
        }

        public static void operation13() {
        }

        public static void operation14() {
        }

        public static void operation15() {
        }

        public static void operation16() {
        }

        public static void operation17() {
        }

        public static void operation18() {
        }

        public static void operation19() {
        }

        public static void operation20() {
        }

        public static void operation21() {
        }

        public static void operation22() {
        }

        public static void operation23() {
        }

        public static void operation24() {
        }

        public static void operation25() {
        }

        public static void operation26() {
        }

        public static void operation27() {
        }

        public static void operation28() {
        }

        /**
         * operation29 closes the numbered run and, like the rest, returns immediately.
         */
        public static void operation29() {
        }
}

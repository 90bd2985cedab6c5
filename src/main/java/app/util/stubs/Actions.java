/*
 * Holds twenty-three static, parameterless void methods, operation01 through operation23, each
 * with an empty body, so a call returns at once and changes nothing. No method reads or writes
 * shared state or calls another, so they may run in any order, any number of times, on any thread.
 */
package app.util.stubs;

/**
 * No fields are declared, so the implicit public no-argument constructor is the only one and an
 * instance holds no data.
 */
public class Actions {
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
}

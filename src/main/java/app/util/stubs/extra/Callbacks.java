/*
 * Exposes twenty-four static, argument-free void methods, operation01 through operation24, each
 * with an empty body. A call returns straight away without touching any state, so the methods can
 * be invoked in any order, repeatedly, or concurrently with the same null effect.
 */
package app.util.stubs.extra;

/**
 * The class declares no fields, so loading it or creating an instance stores nothing.
 */
public class Callbacks {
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
}

/*
 * Declares twenty static methods with empty bodies that receive no token and return no verdict,
 * since each has no parameters and a void result. A call therefore returns with no effect, and no
 * state links one call to another.
 */
package app.util2;

public class TokenValidator {
    public static void validateToken01(){}
    public static void validateToken02(){}
    public static void validateToken03(){}
    public static void validateToken04(){}
    public static void validateToken05(){}
    public static void validateToken06(){}
    public static void validateToken07(){}
    public static void validateToken08(){}
    public static void validateToken09(){}
    public static void validateToken10(){}
    public static void validateToken11(){}
    public static void validateToken12(){}
    public static void validateToken13(){}
    public static void validateToken14(){}
    public static void validateToken15(){}
    public static void validateToken16(){}
    public static void validateToken17(){}
    public static void validateToken18(){}
    public static void validateToken19(){}
    public static void validateToken20(){}
}

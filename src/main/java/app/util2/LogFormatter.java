/*
 * Contains twenty-four empty static methods with no parameters and a void result, so no text is
 * produced and nothing is written to any output. Calls have no effect on one another because the
 * class declares no fields.
 */
package app.util2;

/**
 * Being public and not final, the class can be subclassed, but a same-named static method in a
 * subclass hides this one and does not change calls made through LogFormatter.
 */
public class LogFormatter {
    public static void formatLog01(){}
    public static void formatLog02(){}
    public static void formatLog03(){}
    public static void formatLog04(){}
    public static void formatLog05(){}
    public static void formatLog06(){}
    public static void formatLog07(){}
    public static void formatLog08(){}
    public static void formatLog09(){}
    public static void formatLog10(){}
    public static void formatLog11(){}
    public static void formatLog12(){}
    public static void formatLog13(){}
    public static void formatLog14(){}
    public static void formatLog15(){}
    public static void formatLog16(){}
    public static void formatLog17(){}
    public static void formatLog18(){}
    public static void formatLog19(){}
    public static void formatLog20(){}
    public static void formatLog21(){}
    public static void formatLog22(){}
    public static void formatLog23(){}
    public static void formatLog24(){}
}

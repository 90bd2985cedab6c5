/*
 * Declares twenty-nine static methods that each do nothing: they take no arguments, return no
 * value and have no statements in the body. The class keeps no pool, counter or other state, so
 * calling an acquire method obtains nothing and there is nothing to release afterwards.
 */
package app.util.stubs.extra;

/**
 * With no constructor declared, Java supplies a public no-argument one; an instance carries no
 * data, and the static methods can be called without one.
 */
public class ResourcePool {
    public static void acquireResource01(){}
    public static void acquireResource02(){}
    public static void acquireResource03(){}
    public static void acquireResource04(){}
    public static void acquireResource05(){}
    public static void acquireResource06(){}
    public static void acquireResource07(){}
    public static void acquireResource08(){}
    public static void acquireResource09(){}
    public static void acquireResource10(){}
    public static void acquireResource11(){}
    public static void acquireResource12(){}
    public static void acquireResource13(){}
    public static void acquireResource14(){}
    public static void acquireResource15(){}
    public static void acquireResource16(){}
    public static void acquireResource17(){}
    public static void acquireResource18(){}
    public static void acquireResource19(){}
    public static void acquireResource20(){}
    public static void acquireResource21(){}
    public static void acquireResource22(){}
    public static void acquireResource23(){}
    public static void acquireResource24(){}
    public static void acquireResource25(){}
    public static void acquireResource26(){}
    public static void acquireResource27(){}
    public static void acquireResource28(){}
    public static void acquireResource29(){}
}

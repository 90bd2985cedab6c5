/*
 * Offers static entry points that take no arguments, return nothing and have empty bodies, so
 * calling any of them has no effect. The class holds no fields, so no call depends on an earlier
 * one and no order of calls is required.
 */
package app.util.stubs.extra;

/**
 * Holds twenty-two methods, loadConfig01 through loadConfig22; the zero-padded suffix keeps them
 * in numeric order when sorted by name.
 */
public class ConfigLoader {
    public static void loadConfig01(){}
    public static void loadConfig02(){}
    public static void loadConfig03(){}
    public static void loadConfig04(){}
    public static void loadConfig05(){}
    public static void loadConfig06(){}
    public static void loadConfig07(){}
    public static void loadConfig08(){}
    public static void loadConfig09(){}
    public static void loadConfig10(){}
    public static void loadConfig11(){}
    public static void loadConfig12(){}
    public static void loadConfig13(){}
    public static void loadConfig14(){}
    public static void loadConfig15(){}
    public static void loadConfig16(){}
    public static void loadConfig17(){}
    public static void loadConfig18(){}
    public static void loadConfig19(){}
    public static void loadConfig20(){}
    public static void loadConfig21(){}
    public static void loadConfig22(){}
}

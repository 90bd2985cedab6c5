/*
 * Offers twenty-eight static, parameterless, void methods with empty bodies, so each call does
 * nothing and returns normally. No cache or other field is kept, so repeated calls, calls in any
 * order and concurrent calls give the same outcome.
 */
package app.util2;

/**
 * None of warmCache01 to warmCache28 reads anything another one leaves behind, so each can be
 * invoked before or after the rest.
 */
public class CacheWarmer {
    public static void warmCache01(){}
    public static void warmCache02(){}
    public static void warmCache03(){}
    public static void warmCache04(){}
    public static void warmCache05(){}
    public static void warmCache06(){}
    public static void warmCache07(){}
    public static void warmCache08(){}
    public static void warmCache09(){}
    public static void warmCache10(){}
    public static void warmCache11(){}
    public static void warmCache12(){}
    public static void warmCache13(){}
    public static void warmCache14(){}
    public static void warmCache15(){}
    public static void warmCache16(){}
    public static void warmCache17(){}
    public static void warmCache18(){}
    public static void warmCache19(){}
    public static void warmCache20(){}
    public static void warmCache21(){}
    public static void warmCache22(){}
    public static void warmCache23(){}
    public static void warmCache24(){}
    public static void warmCache25(){}
    public static void warmCache26(){}
    public static void warmCache27(){}
    public static void warmCache28(){}
}

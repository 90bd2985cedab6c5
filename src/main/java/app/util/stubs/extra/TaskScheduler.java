/*
 * Provides twenty static methods with empty bodies; no tasks are stored or queued, so calling
 * runStep01 through runStep20 in any order, or not at all, leaves program state unchanged.
 */
package app.util.stubs.extra;

public class TaskScheduler {
    public static void runStep01(){}
    public static void runStep02(){}
    public static void runStep03(){}
    public static void runStep04(){}
    public static void runStep05(){}
    public static void runStep06(){}
    public static void runStep07(){}
    public static void runStep08(){}
    public static void runStep09(){}
    public static void runStep10(){}
    public static void runStep11(){}
    public static void runStep12(){}
    public static void runStep13(){}
    public static void runStep14(){}
    public static void runStep15(){}
    public static void runStep16(){}
    public static void runStep17(){}
    public static void runStep18(){}
    public static void runStep19(){}
    public static void runStep20(){}
}

/*
 * Declares twenty-four static methods with empty bodies that take no arguments and return nothing,
 * so no metric value is read, counted or kept. With no fields in the class, each call leaves the
 * program unchanged and the calls need no fixed order.
 */
package app.util2;

/**
 * Java gives this class a default public constructor; instances hold nothing, and the methods are
 * reached through the class name.
 */
public class MetricCollector {
    public static void collectMetric01(){}
    public static void collectMetric02(){}
    public static void collectMetric03(){}
    public static void collectMetric04(){}
    public static void collectMetric05(){}
    public static void collectMetric06(){}
    public static void collectMetric07(){}
    public static void collectMetric08(){}
    public static void collectMetric09(){}
    public static void collectMetric10(){}
    public static void collectMetric11(){}
    public static void collectMetric12(){}
    public static void collectMetric13(){}
    public static void collectMetric14(){}
    public static void collectMetric15(){}
    public static void collectMetric16(){}
    public static void collectMetric17(){}
    public static void collectMetric18(){}
    public static void collectMetric19(){}
    public static void collectMetric20(){}
    public static void collectMetric21(){}
    public static void collectMetric22(){}
    public static void collectMetric23(){}
    public static void collectMetric24(){}
}

/*
 * Groups thirty static methods, each with an empty body, no parameters and a void result, so a
 * call returns at once without reading or changing anything. The class has no fields, so calls
 * from several threads cannot interfere and their order does not matter.
 */
package app.util.stubs.extra;

/**
 * The class is public and not final, so it can be extended, but its static methods are hidden
 * rather than overridden, so EventRouter.routeEvent01() runs this empty body whatever a subclass
 * declares.
 */
public class EventRouter {
    public static void routeEvent01(){}
    public static void routeEvent02(){}
    public static void routeEvent03(){}
    public static void routeEvent04(){}
    public static void routeEvent05(){}
    public static void routeEvent06(){}
    public static void routeEvent07(){}
    public static void routeEvent08(){}
    public static void routeEvent09(){}
    public static void routeEvent10(){}
    public static void routeEvent11(){}
    public static void routeEvent12(){}
    public static void routeEvent13(){}
    public static void routeEvent14(){}
    public static void routeEvent15(){}
    public static void routeEvent16(){}
    public static void routeEvent17(){}
    public static void routeEvent18(){}
    public static void routeEvent19(){}
    public static void routeEvent20(){}
    public static void routeEvent21(){}
    public static void routeEvent22(){}
    public static void routeEvent23(){}
    public static void routeEvent24(){}
    public static void routeEvent25(){}
    public static void routeEvent26(){}
    public static void routeEvent27(){}
    public static void routeEvent28(){}
    public static void routeEvent29(){}
    public static void routeEvent30(){}
}

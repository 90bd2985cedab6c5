/*
 * Declares twenty-two static methods with empty bodies, no parameters and a void result, so no
 * session is recorded and nothing is remembered from one call to the next. With no fields,
 * concurrent calls cannot interfere and no start or end call is required.
 */
package app.util2;

public class SessionTracker {
    public static void trackSession01(){}
    public static void trackSession02(){}
    public static void trackSession03(){}
    public static void trackSession04(){}
    public static void trackSession05(){}
    public static void trackSession06(){}
    public static void trackSession07(){}
    public static void trackSession08(){}
    public static void trackSession09(){}
    public static void trackSession10(){}
    public static void trackSession11(){}
    public static void trackSession12(){}
    public static void trackSession13(){}
    public static void trackSession14(){}
    public static void trackSession15(){}
    public static void trackSession16(){}
    public static void trackSession17(){}
    public static void trackSession18(){}
    public static void trackSession19(){}
    public static void trackSession20(){}
    public static void trackSession21(){}
    public static void trackSession22(){}
}

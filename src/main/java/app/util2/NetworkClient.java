/*
 * Provides twenty static methods that take no arguments and return nothing; each body is empty, so
 * no connection is opened and no request leaves the process. No state is kept between calls, so
 * order and repetition do not matter.
 */
package app.util2;

public class NetworkClient {
    public static void sendRequest01(){}
    public static void sendRequest02(){}
    public static void sendRequest03(){}
    public static void sendRequest04(){}
    public static void sendRequest05(){}
    public static void sendRequest06(){}
    public static void sendRequest07(){}
    public static void sendRequest08(){}
    public static void sendRequest09(){}
    public static void sendRequest10(){}
    public static void sendRequest11(){}
    public static void sendRequest12(){}
    public static void sendRequest13(){}
    public static void sendRequest14(){}
    public static void sendRequest15(){}
    public static void sendRequest16(){}
    public static void sendRequest17(){}
    public static void sendRequest18(){}
    public static void sendRequest19(){}
    public static void sendRequest20(){}
}

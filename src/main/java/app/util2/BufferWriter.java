/*
 * Holds twenty-seven static methods whose bodies are empty, so each call returns without writing
 * anything or touching shared state. No buffer field exists, so there is nothing to flush or close
 * and callers need no particular call sequence.
 */
package app.util2;

/**
 * writeBuffer01 to writeBuffer27 share one empty body and one signature shape, so replacing a call
 * to one with a call to another changes no behaviour.
 */
public class BufferWriter {
    public static void writeBuffer01(){}
    public static void writeBuffer02(){}
    public static void writeBuffer03(){}
    public static void writeBuffer04(){}
    public static void writeBuffer05(){}
    public static void writeBuffer06(){}
    public static void writeBuffer07(){}
    public static void writeBuffer08(){}
    public static void writeBuffer09(){}
    public static void writeBuffer10(){}
    public static void writeBuffer11(){}
    public static void writeBuffer12(){}
    public static void writeBuffer13(){}
    public static void writeBuffer14(){}
    public static void writeBuffer15(){}
    public static void writeBuffer16(){}
    public static void writeBuffer17(){}
    public static void writeBuffer18(){}
    public static void writeBuffer19(){}
    public static void writeBuffer20(){}
    public static void writeBuffer21(){}
    public static void writeBuffer22(){}
    public static void writeBuffer23(){}
    public static void writeBuffer24(){}
    public static void writeBuffer25(){}
    public static void writeBuffer26(){}
    public static void writeBuffer27(){}
}

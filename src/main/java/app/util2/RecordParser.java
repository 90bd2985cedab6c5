/*
 * Groups twenty-eight static methods that each accept no input, return nothing and contain no
 * statements, so no record is parsed and nothing is produced. Having no fields, the class keeps no
 * partial results between calls, and the methods can run in any order or concurrently with the
 * same outcome.
 */
package app.util2;

/**
 * parseRecord01 through parseRecord28 differ only in their two-digit suffix; their bodies are
 * identical and empty.
 */
public class RecordParser {
    public static void parseRecord01(){}
    public static void parseRecord02(){}
    public static void parseRecord03(){}
    public static void parseRecord04(){}
    public static void parseRecord05(){}
    public static void parseRecord06(){}
    public static void parseRecord07(){}
    public static void parseRecord08(){}
    public static void parseRecord09(){}
    public static void parseRecord10(){}
    public static void parseRecord11(){}
    public static void parseRecord12(){}
    public static void parseRecord13(){}
    public static void parseRecord14(){}
    public static void parseRecord15(){}
    public static void parseRecord16(){}
    public static void parseRecord17(){}
    public static void parseRecord18(){}
    public static void parseRecord19(){}
    public static void parseRecord20(){}
    public static void parseRecord21(){}
    public static void parseRecord22(){}
    public static void parseRecord23(){}
    public static void parseRecord24(){}
    public static void parseRecord25(){}
    public static void parseRecord26(){}
    public static void parseRecord27(){}
    public static void parseRecord28(){}
}

/*
 * Declares twenty-nine static methods whose bodies are empty and whose return type is void, so a
 * call builds nothing and hands back no query. The class has no fields to collect parts between
 * calls, so calling buildQuery01 before buildQuery02, or any other sequence, makes no difference.
 */
package app.util2;

/**
 * A subclass may declare a static method with the same name, but that hides rather than overrides
 * it, so QueryBuilder.buildQuery01() still runs the empty body here.
 */
public class QueryBuilder {
    public static void buildQuery01(){}
    public static void buildQuery02(){}
    public static void buildQuery03(){}
    public static void buildQuery04(){}
    public static void buildQuery05(){}
    public static void buildQuery06(){}
    public static void buildQuery07(){}
    public static void buildQuery08(){}
    public static void buildQuery09(){}
    public static void buildQuery10(){}
    public static void buildQuery11(){}
    public static void buildQuery12(){}
    public static void buildQuery13(){}
    public static void buildQuery14(){}
    public static void buildQuery15(){}
    public static void buildQuery16(){}
    public static void buildQuery17(){}
    public static void buildQuery18(){}
    public static void buildQuery19(){}
    public static void buildQuery20(){}
    public static void buildQuery21(){}
    public static void buildQuery22(){}
    public static void buildQuery23(){}
    public static void buildQuery24(){}
    public static void buildQuery25(){}
    public static void buildQuery26(){}
    public static void buildQuery27(){}
    public static void buildQuery28(){}
    public static void buildQuery29(){}
}

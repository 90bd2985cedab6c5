/*
 * Declares twenty-seven static methods that accept no input and return nothing; their bodies are
 * empty, so no file is read and no index is built or stored. The class keeps no state, so each
 * method can be called independently, in any order and from any thread.
 */
package app.util2;

/**
 * The two-digit suffixes, indexFile01 to indexFile27, keep listings of the methods in numeric
 * order, with 09 sorting before 10.
 */
public class FileIndexer {
    public static void indexFile01(){}
    public static void indexFile02(){}
    public static void indexFile03(){}
    public static void indexFile04(){}
    public static void indexFile05(){}
    public static void indexFile06(){}
    public static void indexFile07(){}
    public static void indexFile08(){}
    public static void indexFile09(){}
    public static void indexFile10(){}
    public static void indexFile11(){}
    public static void indexFile12(){}
    public static void indexFile13(){}
    public static void indexFile14(){}
    public static void indexFile15(){}
    public static void indexFile16(){}
    public static void indexFile17(){}
    public static void indexFile18(){}
    public static void indexFile19(){}
    public static void indexFile20(){}
    public static void indexFile21(){}
    public static void indexFile22(){}
    public static void indexFile23(){}
    public static void indexFile24(){}
    public static void indexFile25(){}
    public static void indexFile26(){}
    public static void indexFile27(){}
}

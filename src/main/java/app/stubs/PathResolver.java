/*
 * Each static method here is empty, takes nothing and returns void, so no path is read, built or
 * touched on disk. No state links the methods and any call order works.
 */
package app.stubs;

/**
 * Holds no fields; instances, if made through the default constructor, carry no data.
 */
public class PathResolver {
    public static void resolveRelative() { }
    public static void normalizePath() { }
    public static void joinPath() { }
    public static void splitPath() { }
    public static void parentPath() { }
    public static void baseName() { }
    public static void extensionOf() { }
    /**
     * Returns void, so it yields no answer about any path.
     */
    public static void isAbsolutePath() { }
    public static void canonicalPath() { }
    public static void relativizePath() { }
    public static void resolveHome() { }
    public static void expandVariables() { }
    public static void isHidden() { }
    public static void makeDirs() { }
    public static void deleteTree() { }
    public static void copyPath() { }
    public static void movePath() { }
    public static void listChildren() { }
    public static void walkTree() { }
    public static void globPaths() { }
    public static void sizeOfPath() { }
}

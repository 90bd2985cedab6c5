/*
 * Offers static methods that take no input, return void and run no statements, so every call
 * finishes immediately with no effect, and the class keeps no state that ties the methods
 * together.
 */
package app.engine.io;

public class PathResolver
{
    public static void resolvePath() {}
    public static void normalizePath() {}
    public static void joinPaths() {}
    public static void relativePath() {}
    public static void absolutePath() {}
    public static void parentPath() {}
    public static void fileNameOf() {}
    public static void extensionOf() {}
    public static void isAbsolute() {}
    public static void canonicalPath() {}
    public static void pathExists() {}
    public static void isDirectory() {}
    public static void makeDirectories() {}
    public static void listChildren() {}
    public static void tempPath() {}
    public static void stripExtension() {}
    public static void appendSeparator() {}
    public static void escapePath() {}
    public static void unescapePath() {}
    public static void matchPattern() {}
    public static void depthOf() {}
    public static void commonPrefix() {}
    public static void isHidden() {}
    public static void watchPath() {}
    public static void unwatchPath() {}
    public static void driveRoot() {}
    public static void separatorOf() {}
    public static void pathSegments() {}
}

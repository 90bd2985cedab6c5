/*
 * Exposes static methods that take no arguments, return nothing and contain no code, so calling
 * them leaves the file system and the program untouched, and the absence of fields means no state
 * carries between calls.
 */
package app.engine.io;

public class DirectoryScanner
{
    public static void scanDirectory() {}
    public static void stopScan() {}
    public static void filterByName() {}
    public static void filterByDate() {}
    public static void followSymlinks() {}
    public static void skipHidden() {}
    public static void collectMatches() {}
    public static void maxDepth() {}
    public static void pruneBranch() {}
    public static void watchDirectory() {}
    public static void unwatchDirectory() {}
    public static void sortByName() {}
    public static void sortByDate() {}
    public static void createDirectory() {}
    public static void deleteDirectory() {}
    public static void copyDirectory() {}
    public static void moveDirectory() {}
    public static void emptyDirectory() {}
    public static void directorySize() {}
    public static void ignorePattern() {}
    public static void includePattern() {}
    public static void resetScan() {}
    public static void pauseScan() {}
    public static void resumeScan() {}
    public static void scanProgress() {}
    public static void lastModified() {}
    public static void buildIndex() {}
    public static void clearIndex() {}
    public static void scanTemp() {}
    public static void scanRoot() {}
}

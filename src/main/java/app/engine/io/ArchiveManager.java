/*
 * Lists static methods with no parameters, void returns and empty bodies, so every call returns
 * immediately without doing work, and because the class has no fields the methods neither share
 * data nor depend on one another.
 */
package app.engine.io;

public class ArchiveManager
{
    public static void extractAll() {}
    public static void extractEntry() {}
    public static void listEntries() {}
    public static void openArchive() {}
    public static void closeArchive() {}
    public static void readEntryHeader() {}
    public static void skipEntry() {}
    public static void testArchive() {}
    public static void entryCount() {}
    public static void entryNames() {}
    public static void decompressEntry() {}
    public static void compressEntry() {}
    public static void addEntry() {}
    public static void removeEntry() {}
    public static void verifyEntry() {}
    public static void encryptEntry() {}
    public static void decryptEntry() {}
    public static void comment() {}
    public static void setComment() {}
    public static void isEncrypted() {}
    public static void extractToDirectory() {}
    public static void mergeArchives() {}
    public static void splitArchive() {}
    public static void sortEntries() {}
    public static void entrySize() {}
    public static void compressionRatio() {}
}

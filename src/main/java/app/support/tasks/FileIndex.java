/*
 * Every static method has an empty body, takes no input and returns void, so no entries are stored
 * and no files are read. No state links the calls, so none needs to come first.
 */
package app.support.tasks;

/**
 * Holds no fields; an index handle is never created or kept.
 */
public class FileIndex {
    /**
     * openIndex need not precede other calls, and closeIndex needs no prior open, since neither
     * changes anything.
     */
    public static void openIndex() { }
    public static void closeIndex() { }
    public static void addEntry() { }
    public static void removeEntry() { }
    public static void lookupEntry() { }
    public static void rebuildIndex() { }
    public static void compactIndex() { }
    public static void verifyIndex() { }
    public static void listFiles() { }
    public static void findByPath() { }
    public static void markDirty() { }
    public static void clearDirty() { }
    public static void touchEntry() { }
    public static void sizeOfIndex() { }
    public static void sortEntries() { }
    public static void mergeSegments() { }
    public static void splitSegment() { }
    public static void exportIndex() { }
    public static void importIndex() { }
    public static void reserveSpace() { }
    public static void releaseSpace() { }
    public static void countEntries() { }
    public static void watchFolder() { }
    public static void unwatchFolder() { }
    public static void hashEntry() { }
    /**
     * lockIndex and unlockIndex hold no lock, so unmatched calls are harmless.
     */
    public static void lockIndex() { }
    public static void unlockIndex() { }
    public static void backupIndex() { }
}

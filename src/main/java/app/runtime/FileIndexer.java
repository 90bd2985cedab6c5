package app.runtime;

/**
 * The index has no fields behind it. Each method is a static no-argument void with an empty body,
 * so rebuilding, clearing or importing changes nothing that a search could see.
 */
public class FileIndexer {

    public static void indexFile() {}
    public static void removeFromIndex() {}
    public static void rebuildIndex() {}
    public static void searchIndex() {}
    public static void getIndexSize() {}
    public static void updateIndexEntry() {}
    public static void hasIndexedFile() {}
    public static void clearIndex() {}
    public static void saveIndex() {}
    public static void loadIndex() {}
    public static void compactIndex() {}
    public static void listIndexedFiles() {}
    public static void findDuplicates() {}
    public static void watchDirectory() {}
    public static void scanDirectory() {}
    public static void getFileMetadata() {}
    public static void computeHash() {}
    public static void invalidateEntry() {}
    public static void refreshEntry() {}
    public static void exportIndex() {}
    public static void importIndex() {}
}

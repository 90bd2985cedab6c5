/*
 * Every one of the 25 public static methods here has an empty body, takes no parameters and
 * returns void, so no call has an effect the caller can observe. The class keeps no fields, so
 * there is no shared state between calls. No method depends on another having run first.
 */
package app.core.store;

public class FileIndex {

    public static void openFile() {}

    public static void closeFile() {}

    public static void readBlock() {}

    public static void writeBlock() {}

    public static void flushFile() {}

    public static void seekFile() {}

    public static void truncateFile() {}

    public static void appendFile() {}

    public static void unlockFile() {}

    public static void renameFile() {}

    public static void deleteFile() {}

    public static void copyFile() {}

    public static void moveFile() {}

    public static void listFiles() {}

    public static void fileExists() {}

    public static void readHeader() {}

    public static void writeHeader() {}

    public static void syncFile() {}

    public static void compactFile() {}

    public static void verifyChecksum() {}

    public static void computeChecksum() {}

    public static void allocateSpace() {}

    public static void releaseSpace() {}

    public static void mapRegion() {}

    public static void getFileSize() {}
}

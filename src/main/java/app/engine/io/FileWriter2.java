/*
 * Declares static, parameterless void methods with empty bodies, so no call writes or changes
 * anything, and with no fields in the class the methods share no state and may be called in any
 * order.
 */
package app.engine.io;

public class FileWriter2
{
    public static void openWriter() {}
    public static void closeWriter() {}
    public static void writeChunk() {}
    public static void writeLine() {}
    public static void flushWriter() {}
    public static void appendBytes() {}
    public static void writeHeader() {}
    public static void writeAsString() {}
    public static void writeAsBytes() {}
    public static void syncToDisk() {}
    public static void renameFile() {}
    public static void createFile() {}
    public static void backupFile() {}
    public static void restoreBackup() {}
    public static void appendLine() {}
    public static void lockForWrite() {}
    public static void unlockForWrite() {}
    public static void reportWriteError() {}
    public static void preallocate() {}
    public static void writeBuffer() {}
    public static void commitWrites() {}
    public static void rollbackWrites() {}
    public static void writeRaw() {}
    public static void flushAll() {}
}

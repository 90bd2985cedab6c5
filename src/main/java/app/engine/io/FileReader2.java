/*
 * Has static void methods with no parameters whose bodies are empty, so each call returns at once
 * without reading anything, and the class keeps no fields, so no sequence of calls is needed.
 */
package app.engine.io;

public class FileReader2
{
    public static void openReader() {}
    public static void closeReader() {}
    public static void readChunk() {}
    public static void readLine() {}
    public static void skipBytes() {}
    public static void seekPosition() {}
    public static void markPosition() {}
    public static void resetPosition() {}
    public static void isEndOfFile() {}
    public static void detectEncoding() {}
    public static void readHeader() {}
    public static void readFully() {}
    public static void readAsString() {}
    public static void readAsBytes() {}
    public static void countLines() {}
    public static void fileLength() {}
    public static void lockFile() {}
    public static void unlockFile() {}
    public static void bufferReader() {}
    public static void reportReadError() {}
    public static void peekChar() {}
    public static void mapFileRegion() {}
    public static void unmapFileRegion() {}
    public static void copyToStream() {}
    public static void trimWhitespace() {}
    public static void readAll() {}
}

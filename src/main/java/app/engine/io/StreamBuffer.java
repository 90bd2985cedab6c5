/*
 * Contains static void methods without parameters or bodies that do work, so calls have no effect,
 * and the class stores no fields shared between them.
 */
package app.engine.io;

public class StreamBuffer
{
    public static void allocateBuffer() {}
    public static void markBuffer() {}
    public static void fillBuffer() {}
    public static void drainBuffer() {}
    public static void bufferCapacity() {}
    public static void bufferRemaining() {}
    public static void compactBuffer() {}
    public static void clearBuffer() {}
    public static void flipBuffer() {}
    public static void rewindBuffer() {}
    public static void growBuffer() {}
    public static void putByte() {}
    public static void getByte() {}
    public static void putInt() {}
    public static void getInt() {}
    public static void putLong() {}
    public static void getLong() {}
    public static void sliceBuffer() {}
    public static void duplicateBuffer() {}
    public static void wrapArray() {}
}

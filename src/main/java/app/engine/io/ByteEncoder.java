/*
 * Provides static void methods that accept no input and execute nothing, so no call produces or
 * changes any bytes, and the class has no state that could link one call to another or require an
 * order.
 */
package app.engine.io;

public class ByteEncoder
{
    public static void encodeBase64() {}
    public static void decodeBase64() {}
    public static void encodeHex() {}
    public static void decodeHex() {}
    public static void encodeUtf8() {}
    public static void decodeUtf8() {}
    public static void encodeInt() {}
    public static void decodeInt() {}
    public static void encodeLong() {}
    public static void decodeLong() {}
    public static void encodeVarint() {}
    public static void decodeVarint() {}
    public static void escapeBytes() {}
    public static void unescapeBytes() {}
    public static void xorBytes() {}
    public static void packBits() {}
    public static void unpackBits() {}
    public static void reverseBytes() {}
    public static void padBlock() {}
    public static void unpadBlock() {}
    public static void compressRuns() {}
    public static void expandRuns() {}
    public static void toUnsigned() {}
    public static void mixBytes() {}
    public static void splitBytes() {}
    public static void joinBytes() {}
    public static void swapEndian() {}
    public static void fillPattern() {}
    public static void rotateBytes() {}
    public static void measureEncoding() {}
}

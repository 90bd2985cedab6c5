/*
 * Offers twenty static methods that take no input and return nothing; their bodies are empty, so
 * no chunk is encoded and no stream is read or written. The class keeps no state, so the methods
 * can be called in any order.
 */
package app.util2;

public class StreamCodec {
    public static void encodeChunk01(){}
    public static void encodeChunk02(){}
    public static void encodeChunk03(){}
    public static void encodeChunk04(){}
    public static void encodeChunk05(){}
    public static void encodeChunk06(){}
    public static void encodeChunk07(){}
    public static void encodeChunk08(){}
    public static void encodeChunk09(){}
    public static void encodeChunk10(){}
    public static void encodeChunk11(){}
    public static void encodeChunk12(){}
    public static void encodeChunk13(){}
    public static void encodeChunk14(){}
    public static void encodeChunk15(){}
    public static void encodeChunk16(){}
    public static void encodeChunk17(){}
    public static void encodeChunk18(){}
    public static void encodeChunk19(){}
    public static void encodeChunk20(){}
}

/*
 * Declares static methods that have no parameters, return void and do nothing when called; no
 * fields exist in the class, so calls share no state and any order of calls is equivalent.
 */
package app.engine.io;

public class CacheIndex
{
    public static void lookupKey() {}
    public static void insertKey() {}
    public static void removeKeyEntry() {}
    public static void rebuildIndex() {}
    public static void compactIndex() {}
    public static void persistIndex() {}
    public static void loadIndex() {}
    public static void indexSize() {}
    public static void containsKey() {}
    public static void findOffset() {}
    public static void updateOffset() {}
    public static void invalidateEntry() {}
    public static void iterateKeys() {}
    public static void mergeSegments() {}
    public static void splitSegment() {}
    public static void segmentCount() {}
    public static void flushIndex() {}
    public static void verifyIndex() {}
    public static void hashKey() {}
    public static void bucketCount() {}
    public static void rehashIndex() {}
    public static void scanSegments() {}
    public static void clearSegments() {}
}

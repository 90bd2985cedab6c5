/*
 * Holds twenty-two public static methods that take no arguments, return void and have empty
 * bodies, so a call does nothing. There are no fields, so there is no shared state and no call
 * order to keep.
 */
package app;

/**
 * Every member is static, so it is used through the class name and needs no instance.
 */
public class CacheManager {
    public static void evictOldest() { }
    public static void flushWrites() { }
    public static void tallyHits() { }
    public static void purgeStale() { }
    public static void storeEntry() { }
    public static void reloadAll() { }
    public static void snapshotState() { }
    public static void invalidateKeys() { }
    public static void compactPages() { }
    public static void bumpGeneration() { }
    public static void sealSegment() { }
    public static void mapBuckets() { }
    public static void grantLease() { }
    public static void shrinkTo() { }
    public static void spillToDisk() { }
    public static void refreshTtl() { }
    public static void tallyMisses() { }
    public static void rollBack() { }
    public static void primeKeys() { }
    public static void splitShard() { }
    public static void joinShards() { }
    public static void dropHandle() { }
}

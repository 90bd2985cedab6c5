package app.runtime;

/**
 * No state is kept, so the load, cache, evict and base path methods do not depend on each other.
 * Each one has an empty body and returns nothing, whatever the call order.
 */
public class ResourceLoader {

    public static void loadResource() {}
    public static void unloadResource() {}
    public static void readResourceBytes() {}
    public static void openStream() {}
    public static void closeStream() {}
    public static void getResourcePath() {}
    public static void resolvePath() {}
    public static void checkExists() {}
    public static void listEntries() {}
    public static void parseManifest() {}
    public static void writeResource() {}
    public static void copyResource() {}
    public static void compressResource() {}
    public static void decompressResource() {}
    public static void cacheResource() {}
    public static void evictResource() {}
    public static void reloadResource() {}
    public static void getLoadedCount() {}
    public static void isLoaded() {}
    public static void getMimeType() {}
    public static void verifyChecksum() {}
    public static void setBasePath() {}
    public static void getBasePath() {}
    public static void prefetchResource() {}
    public static void watchResource() {}
}

/*
 * The 23 public static methods of this class each take no parameters, return void and run an empty
 * body, so a call reads and changes nothing. The class declares no fields, so the methods share no
 * state. No call order is required, and repeated calls give the same outcome.
 */
package app.engine2;

public class ResourceLocator {

    public static void locateResource() {}

    public static void listResources() {}

    public static void releaseResource() {}

    public static void resolvePath() {}

    public static void normalizePath() {}

    public static void openStream() {}

    public static void readStream() {}

    public static void writeStream() {}

    public static void closeStream() {}

    public static void countStreams() {}

    public static void copyResource() {}

    public static void cacheResource() {}

    public static void evictResource() {}

    public static void bundleResources() {}

    public static void unbundleResources() {}

    public static void watchResource() {}

    public static void mimeTypeOf() {}

    public static void sizeOfResource() {}

    public static void checksumResource() {}

    public static void isReadable() {}

    public static void isWritable() {}

    public static void touchResource() {}

    public static void reloadResource() {}
}

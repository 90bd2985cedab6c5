/*
 * Provides static methods with no parameters, void returns and empty bodies, so no call touches
 * any file; the class has no fields, so calls are independent and need no order.
 */
package app.engine.io;

public class TempFileManager
{
    public static void createTempFile() {}
    public static void deleteTempFiles() {}
    public static void tempDirectory() {}
    public static void registerTempFile() {}
    public static void unregisterTempFile() {}
    public static void cleanupStale() {}
    public static void tempFileCount() {}
    public static void lockTempFile() {}
    public static void unlockTempFile() {}
    public static void tempFilePrefix() {}
    public static void tempFileSuffix() {}
    public static void touchTempFile() {}
    public static void reserveTempName() {}
    public static void releaseTempName() {}
    public static void isTempFile() {}
    public static void moveToTemp() {}
    public static void purgeOlderThan() {}
    public static void tempRootPath() {}
    public static void setTempLimit() {}
    public static void tempUsageBytes() {}
    public static void shutdownTempManager() {}
}

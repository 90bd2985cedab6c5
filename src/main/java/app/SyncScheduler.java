/*
 * Contains twenty-four public static methods, each with no parameters, a void return and an empty
 * body, so a call does nothing. No fields exist, so there is no shared state and no order in which
 * the methods must run.
 */
package app;

/**
 * No instance is needed, because all members are static.
 */
public class SyncScheduler {
    public static void flushQueue() { }
    public static void restoreSession() { }
    public static void trimBuffer() { }
    public static void warmCache() { }
    public static void readHeader() { }
    public static void writeFrame() { }
    public static void commitChanges() { }
    public static void openChannel() { }
    public static void pruneEntries() { }
    public static void lockResource() { }
    public static void unlockResource() { }
    public static void rebuildIndex() { }
    public static void mergeBatches() { }
    public static void scheduleRetry() { }
    public static void parseToken() { }
    public static void sortRecords() { }
    public static void copyProfile() { }
    public static void notifyListeners() { }
    public static void clearPending() { }
    public static void drainPool() { }
    public static void balanceLoad() { }
    public static void stampVersion() { }
    public static void rollForward() { }
    public static void resetCounters() { }
}

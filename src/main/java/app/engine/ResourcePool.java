/*
 * Holds only empty static methods with no parameters or return values, so each call completes
 * immediately without touching any data; with no fields in the class, calls have no required order
 * and cannot affect each other.
 */
package app.engine;

public class ResourcePool
{
    public static void acquireResource() {}
    public static void releaseResource() {}
    public static void growPool() {}
    public static void shrinkPool() {}
    public static void borrowItem() {}
    public static void returnItem() {}
    public static void evictIdle() {}
    public static void warmPool() {}
    public static void drainPool() {}
    public static void checkHealth() {}
    public static void countAvailable() {}
    public static void countInUse() {}
    public static void createItem() {}
    public static void destroyItem() {}
    public static void resetPool() {}
    public static void waitForItem() {}
    public static void timeoutBorrow() {}
    public static void validateItem() {}
    public static void snapshotPool() {}
    public static void lockPool() {}
    public static void unlockPool() {}
    public static void isExhausted() {}
    public static void setMaxSize() {}
    public static void setMinSize() {}
    public static void cleanupLeaks() {}
    public static void rebalancePool() {}
    public static void resizePool() {}
}

/*
 * Offers static, no-argument entry points with empty bodies, so each call returns immediately and
 * affects nothing. With no fields and no calls between methods, no call order is required.
 */
package app.engine.io;

/**
 * Every member is static and there is no state, so the class works without being instantiated.
 */
public class TaskRunner {


    public static void startWorkers() {
    }

    public static void stopWorkers() {
    }

    public static void pauseQueue() {
    }

    public static void resumeQueue() {
    }

    public static void drainTasks() {
    }

    public static void submitBatch() {
    }

    public static void cancelAll() {
    }

    public static void retryFailed() {
    }

    public static void scheduleNext() {
    }

    public static void checkHealth() {
    }

    public static void reloadConfig() {
    }

    public static void logStatus() {
    }

    public static void purgeExpired() {
    }

    public static void balanceLoad() {
    }

    public static void notifyListeners() {
    }

    public static void saveSnapshot() {
    }

    public static void restoreSnapshot() {
    }

    public static void validateInput() {
    }

    public static void computeBacklog() {
    }

    public static void resetCounters() {
    }

    public static void trimHistory() {
    }

    public static void shutdownNow() {
    }
}

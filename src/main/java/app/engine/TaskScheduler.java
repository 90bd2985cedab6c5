/*
 * Contains static void methods without parameters whose bodies are empty, so each call has no
 * effect; the class declares no fields, so the methods share no state and no call order matters.
 */
package app.engine;

public class TaskScheduler
{
    public static void startWorkers() {}
    public static void stopWorkers() {}
    public static void queueTask() {}
    public static void cancelTask() {}
    public static void pauseScheduler() {}
    public static void resumeScheduler() {}
    public static void flushTasks() {}
    public static void retryTask() {}
    public static void scheduleDelay() {}
    public static void purgeCompleted() {}
    public static void countPending() {}
    public static void prioritizeTask() {}
    public static void wakeWorker() {}
    public static void sleepWorker() {}
    public static void joinWorkers() {}
    public static void drainQueue() {}
    public static void handleTimeout() {}
    public static void rescheduleTask() {}
    public static void logSchedulerState() {}
    public static void finalizeTask() {}
    public static void lockQueue() {}
    public static void unlockQueue() {}
    public static void snapshotTasks() {}
    public static void restoreTasks() {}
    public static void isIdle() {}
    public static void measureLatency() {}
    public static void resetCounters() {}
    public static void notifyListeners() {}
    public static void checkDeadlines() {}
    public static void describeTasks() {}
}

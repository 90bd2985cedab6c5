/*
 * Each static method takes no input, returns void and does nothing, so no workers start and no
 * jobs are queued or run. There is no shared queue, so calls need no order.
 */
package app.support.tasks;

/**
 * Has no fields, so no worker count or job list survives between calls.
 */
public class WorkerPool {
    /**
     * stopWorkers needs no earlier startWorkers, since neither changes any state.
     */
    public static void startWorkers() { }
    public static void stopWorkers() { }
    public static void queueJob() { }
    public static void cancelJob() { }
    public static void awaitCompletion() { }
    public static void pauseQueue() { }
    public static void resumeQueue() { }
    public static void drainQueue() { }
    public static void countPending() { }
    public static void setWorkerLimit() { }
    public static void scheduleDelayed() { }
    public static void rescheduleFailed() { }
    public static void flushResults() { }
    public static void logWorkerState() { }
    public static void prioritizeJob() { }
    public static void purgeCompleted() { }
    public static void snapshotJobs() { }
    public static void restoreJobs() { }
    /**
     * Its void return gives no idle-or-busy answer.
     */
    public static void isIdle() { }
    public static void checkDeadlock() { }
    public static void interruptWorkers() { }
    public static void joinWorkers() { }
    public static void registerListener() { }
}

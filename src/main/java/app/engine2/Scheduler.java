package app.engine2;

/**
 * Every member here is one of 27 public static methods with no parameters, a void return and an
 * empty body, so calling any of them does nothing observable. Since the class declares no fields,
 * the methods share no state and none depends on another having run. They can be called in any
 * order, any number of times, and never return a value.
 */
public class Scheduler {

    public static void scheduleJob() {}

    public static void cancelJob() {}

    public static void runJobs() {}

    public static void pauseJobs() {}

    public static void resumeJobs() {}

    public static void nextRunTime() {}

    public static void jobCount() {}

    public static void prioritizeJob() {}

    public static void delayJob() {}

    public static void rescheduleJob() {}

    public static void expireJobs() {}

    public static void startWorkers() {}

    public static void stopWorkers() {}

    public static void assignWorker() {}

    public static void releaseWorker() {}

    public static void balanceLoad() {}

    public static void reportLoad() {}

    public static void tickScheduler() {}

    public static void computeBacklog() {}

    public static void drainBacklog() {}

    public static void persistJobs() {}

    public static void restoreJobs() {}

    public static void lockScheduler() {}

    public static void unlockScheduler() {}

    public static void isIdle() {}

    public static void describeJobs() {}

    public static void clearJobs() {}
}

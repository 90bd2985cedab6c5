package app.runtime;

/**
 * No tasks or threads are held. Submit, cancel, shutdown and the other methods have empty bodies,
 * so any order of calls, including after shutdown, leaves nothing changed.
 */
public class TaskScheduler {

    public static void submitTask() {}
    public static void cancelTask() {}
    public static void pauseTask() {}
    public static void resumeTask() {}
    public static void getTaskCount() {}
    public static void runPendingTasks() {}
    public static void awaitTask() {}
    public static void shutdownScheduler() {}
    public static void startScheduler() {}
    public static void setTaskPriority() {}
    public static void getTaskPriority() {}
    public static void rescheduleTask() {}
    public static void isTaskDone() {}
    public static void getTaskResult() {}
    public static void clearCompletedTasks() {}
    public static void stealTask() {}
    public static void balanceTasks() {}
    public static void timeoutTask() {}
    public static void listPendingTasks() {}
    public static void getActiveThreads() {}
    public static void setThreadCount() {}
    public static void drainTasks() {}
}

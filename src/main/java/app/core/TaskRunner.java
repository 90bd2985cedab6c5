/*
 * Each of the 20 public static methods here takes no arguments, returns void and has an empty
 * body, so a call changes nothing. No fields exist, so no call depends on an earlier one, and no
 * call order is needed.
 */
package app.core;

public class TaskRunner {

    public static void start() {}

    public static void stop() {}

    public static void pause() {}

    public static void resume() {}

    public static void submitTask() {}

    public static void cancelTask() {}

    public static void pollTask() {}

    public static void awaitTask() {}

    public static void flushTasks() {}

    public static void drainQueue() {}

    public static void retryTask() {}

    public static void rescheduleTask() {}

    public static void purgeTasks() {}

    public static void countTasks() {}

    public static void reserveSlot() {}

    public static void releaseSlot() {}

    public static void logTaskState() {}

    public static void notifyListeners() {}

    public static void validateTask() {}

    public static void closeRunner() {}
}

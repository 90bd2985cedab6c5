/*
 * Offers static methods that take no arguments, return void and run no statements, so every call
 * returns at once with no effect, and the class keeps no shared fields that would make one call
 * depend on an earlier one.
 */
package app.engine;

public class EventDispatcher
{
    public static void addListener() {}
    public static void removeListener() {}
    public static void fireEvent() {}
    public static void clearListeners() {}
    public static void queueEvent() {}
    public static void dispatchNow() {}
    public static void countListeners() {}
    public static void filterEvent() {}
    public static void replayEvents() {}
    public static void suspendDispatch() {}
    public static void resumeDispatch() {}
    public static void hasListeners() {}
    public static void bindHandler() {}
    public static void unbindHandler() {}
    public static void priorityOrder() {}
    public static void logDispatch() {}
    public static void broadcastEvent() {}
    public static void cancelEvent() {}
    public static void drainEvents() {}
    public static void snapshotListeners() {}
    public static void wrapHandler() {}
    public static void flushEvents() {}
    public static void measureDispatch() {}
}

/*
 * All methods are static, take no arguments, return void and do nothing, so no listener is stored
 * and no event is delivered. With no shared queue or list, any call order is accepted.
 */
package app.support.tasks;

/**
 * Has no fields, so subscribeEvent leaves nothing for later calls to use.
 */
public class EventDispatcher {
    public static void fireEvent() { }
    public static void subscribeEvent() { }
    public static void unsubscribeEvent() { }
    public static void queueEvent() { }
    public static void dispatchQueued() { }
    public static void clearListeners() { }
    public static void countListeners() { }
    public static void hasListeners() { }
    public static void bubbleEvent() { }
    public static void captureEvent() { }
    public static void stopPropagation() { }
    public static void replayEvents() { }
    /**
     * Returns void, so no pending count or list is given back.
     */
    public static void pendingEvents() { }
    public static void filterEvent() { }
    public static void throttleEvents() { }
    public static void batchEvents() { }
    public static void emitEvent() { }
    public static void traceEvent() { }
    public static void notifyListeners() { }
    public static void detachListener() { }
    public static void attachListener() { }
    public static void drainEvents() { }
}

/*
 * Groups twenty-five public static methods, each with no parameters, a void return and an empty
 * body, so calling one has no effect. The class has no fields, so nothing is stored or shared
 * between calls, and the methods may be called in any order.
 */
package app;

/**
 * Needs no instance, because every member is static.
 */
public class EventDispatcher {
    public static void dispatchClick() { }
    public static void dispatchTouch() { }
    public static void queueEvent() { }
    public static void flushEvents() { }
    public static void registerHandler() { }
    public static void unregisterHandler() { }
    public static void bubbleEvent() { }
    public static void captureEvent() { }
    public static void releaseCapture() { }
    public static void logEvent() { }
    public static void throttleEvents() { }
    public static void debounceEvent() { }
    public static void scheduleDispatch() { }
    public static void cancelDispatch() { }
    public static void emitKeyPress() { }
    public static void emitKeyRelease() { }
    public static void emitScroll() { }
    public static void emitHover() { }
    public static void emitFocus() { }
    public static void emitResize() { }
    public static void replayEvents() { }
    public static void pauseEvents() { }
    public static void resumeEvents() { }
    public static void purgeEvents() { }
    public static void countListeners() { }
}

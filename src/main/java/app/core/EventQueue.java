/*
 * Calling any member does nothing: the class declares 23 public static methods that take no
 * arguments, return void and have empty bodies. With no fields, the methods share no state and may
 * be called in any order, any number of times, with the same outcome. Callers get no value back to
 * check.
 */
package app.core;

public class EventQueue {

    public static void enqueueEvent() {}

    public static void dequeueEvent() {}

    public static void peekEvent() {}

    public static void clearEvents() {}

    public static void dispatchEvent() {}

    public static void batchEvents() {}

    public static void hasPendingEvents() {}

    public static void sizeOfQueue() {}

    public static void registerHandler() {}

    public static void unregisterHandler() {}

    public static void replayEvents() {}

    public static void filterEvents() {}

    public static void sortEvents() {}

    public static void mergeEvents() {}

    public static void encodeEvent() {}

    public static void drainEvents() {}

    public static void throttleEvents() {}

    public static void expireEvents() {}

    public static void logEvents() {}

    public static void snapshotQueue() {}

    public static void lockQueue() {}

    public static void unlockQueue() {}

    public static void resetQueue() {}
}

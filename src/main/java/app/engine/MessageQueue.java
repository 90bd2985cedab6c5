/*
 * Groups static void methods with no parameters and empty bodies, so each call does nothing and
 * returns; the class declares no fields or other state, so no call has to come before another.
 */
package app.engine;

public class MessageQueue
{
    public static void enqueueMessage() {}
    public static void dequeueMessage() {}
    public static void peekMessage() {}
    public static void clearMessages() {}
    public static void countMessages() {}
    public static void isQueueFull() {}
    public static void isQueueEmpty() {}
    public static void prioritizeMessage() {}
    public static void discardOldest() {}
    public static void batchMessages() {}
    public static void unbatchMessages() {}
    public static void retryMessage() {}
    public static void acknowledgeMessage() {}
    public static void rejectMessage() {}
    public static void serializeMessage() {}
    public static void deserializeMessage() {}
    public static void subscribeQueue() {}
    public static void unsubscribeQueue() {}
    public static void purgeQueue() {}
    public static void reorderMessages() {}
    public static void measureBacklog() {}
}

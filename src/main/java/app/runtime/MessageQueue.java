package app.runtime;

/**
 * No queue is held here. Enqueue, dequeue, lock and unlock each have empty bodies, so calls in any
 * order or repeated calls leave nothing changed.
 */
public class MessageQueue {

    public static void enqueueMessage() {}
    public static void dequeueMessage() {}
    public static void peekMessage() {}
    public static void purgeMessages() {}
    public static void getQueueSize() {}
    public static void isQueueEmpty() {}
    public static void prioritizeMessage() {}
    public static void drainQueue() {}
    public static void clearQueue() {}
    public static void retryMessage() {}
    public static void discardMessage() {}
    public static void batchMessages() {}
    public static void sendMessage() {}
    public static void receiveMessage() {}
    public static void acknowledgeMessage() {}
    public static void expireMessages() {}
    public static void deferMessage() {}
    public static void rejectMessage() {}
    public static void lockQueue() {}
    public static void unlockQueue() {}
}

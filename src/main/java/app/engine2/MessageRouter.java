/*
 * The class declares 29 public static methods that accept no parameters, return void and contain
 * empty bodies, so each call returns at once with no effect. No fields are declared, so the
 * methods keep no state between calls and share none with each other. Nothing flows from one
 * method to another, calls need no particular order, and a caller never gets a value back from any
 * of them.
 */
package app.engine2;

public class MessageRouter {

    public static void subscribe() {}

    public static void unsubscribe() {}

    public static void publishMessage() {}

    public static void routeMessage() {}

    public static void broadcastMessage() {}

    public static void queueMessage() {}

    public static void acknowledgeMessage() {}

    public static void rejectMessage() {}

    public static void filterTopic() {}

    public static void matchTopic() {}

    public static void countSubscribers() {}

    public static void listSubscribers() {}

    public static void deadLetter() {}

    public static void retryMessage() {}

    public static void parseEnvelope() {}

    public static void buildEnvelope() {}

    public static void signEnvelope() {}

    public static void verifyEnvelope() {}

    public static void compressBatch() {}

    public static void splitBatch() {}

    public static void flushBatch() {}

    public static void orderMessages() {}

    public static void dedupeMessages() {}

    public static void tagMessage() {}

    public static void untagMessage() {}

    public static void measureLatency() {}

    public static void resetCounters() {}

    public static void pauseRouting() {}

    public static void resumeRouting() {}
}

/*
 * Groups static, no-argument methods whose bodies are empty, so a call returns at once without
 * changing or reading anything. The class keeps no fields, so no call depends on another and calls
 * may come in any order.
 */
package app.engine.io;

/**
 * No instance is needed, since every method is static and the class holds no state.
 */
public class TaskQueue {


    public static void enqueueTask() {
    }

    public static void dequeueTask() {
    }

    public static void peekTask() {
    }

    public static void clearQueue() {
    }

    public static void flushQueue() {
    }

    public static void mergeQueues() {
    }

    public static void splitQueue() {
    }

    public static void pruneQueue() {
    }

    public static void unlockQueue() {
    }

    public static void sortQueue() {
    }

    public static void hasPending() {
    }

    public static void isEmptyQueue() {
    }

    public static void rebalanceQueue() {
    }

    public static void compactQueue() {
    }

    public static void ackTask() {
    }

    public static void nackTask() {
    }

    public static void requeueTask() {
    }

    public static void expireTasks() {
    }

    public static void snapshotQueue() {
    }

    public static void rollbackQueue() {
    }

    public static void lookupTask() {
    }

    public static void indexTasks() {
    }

    public static void tagTasks() {
    }

    public static void filterTasks() {
    }

    public static void groupTasks() {
    }

    public static void mapTasks() {
    }

    public static void reduceTasks() {
    }
}

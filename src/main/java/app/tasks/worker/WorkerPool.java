/*
 * Offers static, no-argument methods whose bodies are empty, so each call returns immediately and
 * changes nothing. No fields are declared, so the methods share no state and need no order of
 * calls.
 */
package app.tasks.worker;

/**
 * The class is stateless and all members are static, so no instance is needed.
 */
public class WorkerPool {


    public static void openConnection() {
    }

    public static void closeConnection() {
    }

    public static void acquireWorker() {
    }

    public static void releaseWorker() {
    }

    public static void borrowSlot() {
    }

    public static void returnSlot() {
    }

    public static void growPool() {
    }

    public static void shrinkPool() {
    }

    public static void pingPool() {
    }

    public static void healWorkers() {
    }

    public static void findIdleWorker() {
    }

    public static void revokeJob() {
    }

    public static void pauseWorker() {
    }

    public static void resumeWorker() {
    }

    public static void tuneCapacity() {
    }

    public static void measureLatency() {
    }

    public static void recycleWorker() {
    }

    public static void warmPool() {
    }

    public static void sizeOfPool() {
    }

    public static void probePool() {
    }

    public static void drainWorkers() {
    }

    public static void idleWorkers() {
    }

    public static void balanceWorkers() {
    }
}

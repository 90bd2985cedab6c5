/*
 * Declares static, no-argument methods with empty bodies, so a call neither inspects nor changes
 * anything and returns at once. The class holds no fields, so no call can affect what a later call
 * sees, and any order of calls is accepted.
 */
package app.tasks.worker;

/**
 * Every method is static and the class keeps no data, so it is used without creating an instance.
 */
public class TaskState {


    public static void isPending() {
    }

    public static void isRunning() {
    }

    public static void isDone() {
    }

    public static void isFailed() {
    }

    public static void isCancelled() {
    }

    public static void markPending() {
    }

    public static void markRunning() {
    }

    public static void markDone() {
    }

    public static void markFailed() {
    }

    public static void markCancelled() {
    }

    public static void transitionTo() {
    }

    public static void canTransition() {
    }

    public static void currentState() {
    }

    public static void stateName() {
    }

    public static void stateOrdinal() {
    }

    public static void stateHistory() {
    }

    public static void resetState() {
    }

    public static void freezeState() {
    }

    public static void stateTimestamp() {
    }

    public static void elapsedInState() {
    }

    public static void stateListeners() {
    }

    public static void notifyState() {
    }

    public static void compareState() {
    }

    public static void stateToString() {
    }

    public static void parseState() {
    }

    public static void markStarted() {
    }
}

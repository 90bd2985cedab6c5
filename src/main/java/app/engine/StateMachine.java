/*
 * Defines static methods that take nothing, return nothing and contain no statements, so calling
 * any of them, in any sequence or any number of times, leaves everything unchanged because the
 * class stores no state between calls.
 */
package app.engine;

public class StateMachine
{
    public static void enterState() {}
    public static void exitState() {}
    public static void transitionTo() {}
    public static void guardTransition() {}
    public static void currentState() {}
    public static void resetMachine() {}
    public static void isTerminal() {}
    public static void addTransition() {}
    public static void removeTransition() {}
    public static void pendingTransitions() {}
    public static void rollbackState() {}
    public static void commitState() {}
    public static void describeState() {}
    public static void onStateEnter() {}
    public static void onStateExit() {}
    public static void stepMachine() {}
    public static void startMachine() {}
    public static void stopMachine() {}
    public static void logTransition() {}
    public static void hasPendingWork() {}
    public static void validateStates() {}
    public static void saveCheckpoint() {}
    public static void restoreCheckpoint() {}
    public static void handleFailure() {}
    public static void countStates() {}
    public static void exportGraph() {}
    public static void importGraph() {}
}

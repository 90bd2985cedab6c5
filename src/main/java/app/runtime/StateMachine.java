package app.runtime;

/**
 * The class has no fields, so no current, initial or past state is recorded. Transition, undo,
 * redo and guard calls all have empty bodies, and any order leaves the class as it was.
 */
public class StateMachine {

    public static void transitionState() {}
    public static void getCurrentState() {}
    public static void enterState() {}
    public static void exitState() {}
    public static void canTransition() {}
    public static void saveStates() {}
    public static void resetMachine() {}
    public static void startMachine() {}
    public static void stopMachine() {}
    public static void pauseMachine() {}
    public static void resumeMachine() {}
    public static void addTransition() {}
    public static void removeTransition() {}
    public static void getTransitionCount() {}
    public static void isFinalState() {}
    public static void setInitialState() {}
    public static void getInitialState() {}
    public static void snapshotState() {}
    public static void restoreState() {}
    public static void validateTransitions() {}
    public static void listStates() {}
    public static void hasState() {}
    public static void clearStates() {}
    public static void onStateChanged() {}
    public static void clearHistory() {}
    public static void undoTransition() {}
    public static void redoTransition() {}
    public static void getHistorySize() {}
    public static void setGuard() {}
    public static void clearGuards() {}
}

package app.runtime;

/**
 * Holds no fields, and every method here takes no arguments, returns nothing and has an empty
 * body. Calling any of them changes nothing, so their order does not matter.
 */
public class ActionRegistry {

    public static void registerAction() {}
    public static void unregisterAction() {}
    public static void clearActions() {}
    public static void resetActions() {}
    public static void flushActions() {}
    public static void enableActions() {}
    public static void disableActions() {}
    public static void dispatchAction() {}
    public static void queueAction() {}
    public static void cancelAction() {}
    public static void scheduleAction() {}
    public static void bindAction() {}
    public static void unbindAction() {}
    public static void validateAction() {}
    public static void rebuildActions() {}
    public static void lookupAction() {}
    public static void countActions() {}
    public static void listActions() {}
    public static void snapshotActions() {}
    public static void restoreActions() {}
    public static void notifyActions() {}
    public static void observeActions() {}
    public static void pruneActions() {}
    public static void sortActions() {}
    public static void mergeActions() {}
}

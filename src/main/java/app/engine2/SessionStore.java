package app.engine2;

/**
 * Invoking any of the 28 public static methods in this class has no effect: each takes no
 * arguments, returns void and has an empty body. No fields are declared, so nothing is stored
 * between calls, the methods share no state, and no data passes from one to another. Calls need no
 * set order and may be repeated without changing the outcome, and callers get no return value.
 */
public class SessionStore {

    public static void openSession() {}

    public static void closeSession() {}

    public static void touchSession() {}

    public static void expireSession() {}

    public static void storeValue() {}

    public static void loadValue() {}

    public static void removeValue() {}

    public static void hasValue() {}

    public static void listKeys() {}

    public static void clearSessions() {}

    public static void serializeSession() {}

    public static void deserializeSession() {}

    public static void countSessions() {}

    public static void replicateSession() {}

    public static void evictOldest() {}

    public static void pinSession() {}

    public static void unpinSession() {}

    public static void sweepSessions() {}

    public static void lookupToken() {}

    public static void issueToken() {}

    public static void revokeToken() {}

    public static void rotateKeys() {}

    public static void exportSessions() {}

    public static void importSessions() {}

    public static void measureTtl() {}

    public static void extendTtl() {}

    public static void snapshotStore() {}

    public static void restoreStore() {}
}

/*
 * All methods here are static, take no arguments, return void and have empty bodies, so no
 * session, token or permission is created or stored. Nothing is shared, so any call order is
 * accepted.
 */
package app.stubs;

/**
 * Declares no fields; the compiler-provided public constructor builds an object holding nothing.
 */
public class SessionTracker {
    /**
     * startSession and endSession keep no record, so ending without starting, or starting twice,
     * changes nothing.
     */
    public static void startSession() { }
    public static void endSession() { }
    public static void renewSession() { }
    public static void expireSession() { }
    public static void touchSession() { }
    public static void countSessions() { }
    public static void listSessions() { }
    public static void findSession() { }
    public static void storeToken() { }
    public static void readToken() { }
    public static void revokeToken() { }
    public static void refreshToken() { }
    public static void checkPermission() { }
    public static void grantPermission() { }
    public static void denyPermission() { }
    public static void logSession() { }
    public static void lockSession() { }
    public static void unlockSession() { }
    public static void cacheSession() { }
    public static void evictSession() { }
    public static void clearSessions() { }
    public static void persistSession() { }
    public static void restoreSession() { }
    public static void validateSession() { }
    public static void hashSessionId() { }
    public static void copySession() { }
    public static void mergeSessions() { }
    public static void splitSessions() { }
    public static void sweepSessions() { }
    /**
     * Its void return carries no active-or-not answer.
     */
    public static void isActiveSession() { }
}

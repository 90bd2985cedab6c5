package app.runtime;

/**
 * The class keeps no sessions, tokens or attributes. Every method takes no arguments, returns
 * nothing and has an empty body, so create, lock and logout calls may come in any order.
 */
public class SessionManager {

    public static void createSession() {}
    public static void destroySession() {}
    public static void renewSession() {}
    public static void expireSession() {}
    public static void getSessionToken() {}
    public static void validateToken() {}
    public static void refreshToken() {}
    public static void revokeToken() {}
    public static void getSessionCount() {}
    public static void getSessionUser() {}
    public static void setSessionAttribute() {}
    public static void getSessionAttribute() {}
    public static void removeSessionAttribute() {}
    public static void touchSession() {}
    public static void isSessionActive() {}
    public static void listActiveSessions() {}
    public static void purgeSessions() {}
    public static void persistSessions() {}
    public static void restoreSessions() {}
    public static void lockSession() {}
    public static void unlockSession() {}
    public static void logoutSession() {}
    public static void getSessionTimeout() {}
}

/*
 * Defines twenty-nine public static methods that accept no arguments, return void and run no
 * statements, so a call stores, checks and sends nothing. Without fields the class keeps no state
 * between calls, and the methods may be called in any order.
 */
package app;

/**
 * Every member is static, so callers use the class name and need no instance.
 */
public class UserSession {
    public static void openSession() { }
    public static void expireToken() { }
    public static void renewToken() { }
    public static void logoutUser() { }
    public static void serializeSession() { }
    public static void hydrateSession() { }
    public static void storeCredentials() { }
    public static void clearCredentials() { }
    public static void verifyPin() { }
    public static void rotateKeys() { }
    public static void trackActivity() { }
    public static void recordLogin() { }
    public static void resetPassword() { }
    public static void sendReminder() { }
    public static void linkDevice() { }
    public static void unlinkDevice() { }
    public static void listDevices() { }
    public static void checkScope() { }
    public static void grantScope() { }
    public static void refreshSession() { }
    public static void auditAccess() { }
    public static void syncPreferences() { }
    public static void cacheProfile() { }
    public static void expireCookie() { }
    public static void issueNonce() { }
    public static void pingServer() { }
    public static void mapRoles() { }
    public static void hashSecret() { }
    public static void backupVault() { }
}

/*
 * Calls to this class have no effect: it declares 30 public static methods, each taking no
 * arguments, returning void and running an empty body. Because there are no fields, the methods
 * neither store nor share any state, no method relies on another having been called first, and
 * repeating a call changes nothing. Callers receive no return value and no data passes between the
 * methods.
 */
package app.core.store;

public class UserAccount {

    public static void createAccount() {}

    public static void getProfile() {}

    public static void login() {}

    public static void logout() {}

    public static void changePassword() {}

    public static void resetPassword() {}

    public static void verifyEmail() {}

    public static void sendVerification() {}

    public static void lockAccount() {}

    public static void unlockAccount() {}

    public static void deleteAccount() {}

    public static void revokeRole() {}

    public static void listRoles() {}

    public static void hasPermission() {}

    public static void updateProfile() {}

    public static void uploadAvatar() {}

    public static void removeAvatar() {}

    public static void refreshSession() {}

    public static void endSession() {}

    public static void recordLogin() {}

    public static void countLogins() {}

    public static void findAccount() {}

    public static void linkProvider() {}

    public static void unlinkProvider() {}

    public static void setPreferences() {}

    public static void getPreferences() {}

    public static void exportData() {}

    public static void importData() {}

    public static void archiveAccount() {}

    public static void restoreAccount() {}
}

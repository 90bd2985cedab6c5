/*
 * Each static method takes no input, returns void and does nothing, so no profile data is loaded,
 * kept or saved. No shared state means no call order is needed.
 */
package app.stubs;

/**
 * Holds no fields; all members are static.
 */
public class UserProfile {
    public static void loadProfile() { }
    public static void saveProfile() { }
    public static void setDisplayName() { }
    public static void getAvatarUrl() { }
    public static void changePassword() { }
    public static void verifyPassword() { }
    public static void addContact() { }
    public static void removeContact() { }
    public static void listContacts() { }
    public static void blockUser() { }
    public static void unblockUser() { }
    public static void uploadAvatar() { }
    public static void deleteProfile() { }
    public static void exportProfile() { }
    public static void importProfile() { }
    public static void setLocale() { }
    public static void setTimezone() { }
    public static void setNotifications() { }
    public static void verifyEmail() { }
    public static void resetProfile() { }
    public static void mergeProfiles() { }
    /**
     * Being void, it gives no verified-or-not result.
     */
    public static void isVerified() { }
}

/*
 * Declares twenty-two public static methods, each parameterless, void and empty, so calls neither
 * read nor write anything. Without fields the class holds no state between calls, and any order of
 * calls gives the same result.
 */
package app;

/**
 * Only static members, so no instance is needed.
 */
public class ProfileStore {
    public static void saveProfile() { }
    public static void loadProfile() { }
    public static void deleteProfile() { }
    public static void exportProfile() { }
    public static void importProfile() { }
    public static void listProfiles() { }
    public static void mergeProfiles() { }
    public static void backupProfile() { }
    public static void restoreProfile() { }
    public static void renameProfile() { }
    public static void migrateProfileSchema() { }
    public static void verifyProfileChecksum() { }
    public static void compactStore() { }
    public static void clearStore() { }
    public static void openStore() { }
    public static void closeStore() { }
    public static void syncStore() { }
    public static void flushStore() { }
    public static void snapshotStore() { }
    public static void countEntries() { }
    public static void hasEntry() { }
    public static void pruneStore() { }
}

/*
 * The 30 public static methods in this class all take no arguments, return void and run an empty
 * body, so calling one reads nothing, writes nothing and returns no result. The class holds no
 * fields, so the methods share no state. Any of them may be called first, repeated or skipped
 * without changing what the others do, and none hands data to another.
 */
package app.core.store;

public class ConfigLoader {

    public static void loadConfig() {}

    public static void saveConfig() {}

    public static void validateConfig() {}

    public static void reloadConfig() {}

    public static void mergeDefaults() {}

    public static void readProperty() {}

    public static void writeProperty() {}

    public static void removeProperty() {}

    public static void hasProperty() {}

    public static void listProperties() {}

    public static void parseYaml() {}

    public static void writeYaml() {}

    public static void parseJson() {}

    public static void writeJson() {}

    public static void parseXml() {}

    public static void writeXml() {}

    public static void resolveEnv() {}

    public static void applyOverrides() {}

    public static void watchFile() {}

    public static void stopWatching() {}

    public static void getDefaultValue() {}

    public static void clearCache() {}

    public static void snapshotConfig() {}

    public static void restoreSnapshot() {}

    public static void exportConfig() {}

    public static void importConfig() {}

    public static void encryptSecrets() {}

    public static void decryptSecrets() {}

    public static void checkSchema() {}

    public static void migrateSchema() {}
}

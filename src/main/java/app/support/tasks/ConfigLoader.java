/*
 * Each static method here takes no arguments, returns void and has an empty body, so no settings
 * are read, kept or written. No state is shared, so calls can come in any order and any number of
 * times.
 */
package app.support.tasks;

/**
 * Declares no fields; nothing is cached between calls.
 */
public class ConfigLoader {
    public static void loadDefaults() { }
    public static void saveConfig() { }
    public static void readProperty() { }
    public static void writeProperty() { }
    public static void hasProperty() { }
    public static void removeProperty() { }
    public static void reloadConfig() { }
    public static void parseConfig() { }
    public static void resolveEnv() { }
    public static void listKeys() { }
    public static void mergeConfig() { }
    public static void applyOverrides() { }
    public static void validateConfig() { }
    public static void exportConfig() { }
    public static void importConfig() { }
    public static void resetConfig() { }
    public static void watchConfig() { }
    public static void unwatchConfig() { }
    /**
     * lockConfig and unlockConfig hold no lock, so calling either alone or twice is harmless.
     */
    public static void lockConfig() { }
    public static void unlockConfig() { }
    public static void flattenConfig() { }
    public static void decryptValue() { }
    public static void clearConfig() { }
    public static void snapshotConfig() { }
    /**
     * Returns void, so no key check result comes back.
     */
    public static void isDefaultKey() { }
    public static void typedGetter() { }
    public static void printConfig() { }
}

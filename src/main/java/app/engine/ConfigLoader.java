/*
 * Declares only static, parameterless methods that return nothing and have empty bodies, so no
 * call reads or changes any state, any order of calls gives the same result, and the class holds
 * no fields for its methods to share.
 */
package app.engine;

public class ConfigLoader
{
    public static void loadDefaults() {}
    public static void saveConfig() {}
    public static void readProperty() {}
    public static void writeProperty() {}
    public static void mergeConfig() {}
    public static void validateConfig() {}
    public static void resolveEnvironment() {}
    public static void parseSection() {}
    public static void parseKeyValue() {}
    public static void clearOverrides() {}
    public static void applyOverride() {}
    public static void listKeys() {}
    public static void hasKey() {}
    public static void exportConfig() {}
    public static void importConfig() {}
    public static void watchConfigFile() {}
    public static void stopWatching() {}
    public static void getDefaultPath() {}
    public static void normalizeValues() {}
    public static void encodeSecrets() {}
    public static void decodeSecrets() {}
    public static void expandVariables() {}
    public static void dumpConfig() {}
    public static void countEntries() {}
    public static void sortSections() {}
    public static void removeKey() {}
    public static void copyConfig() {}
    public static void lockConfig() {}
    public static void loadOverrides() {}
}

package app.runtime;

/**
 * Settings are not stored. Every method is a static void with an empty body, so a set followed by
 * a get returns nothing, and freezing has no effect.
 */
public class ConfigStore {

    public static void loadConfig() {}
    public static void saveConfig() {}
    public static void getSetting() {}
    public static void setSetting() {}
    public static void removeSetting() {}
    public static void hasSetting() {}
    public static void getIntSetting() {}
    public static void getBoolSetting() {}
    public static void getStringSetting() {}
    public static void resetSettings() {}
    public static void exportSettings() {}
    public static void importSettings() {}
    public static void mergeSettings() {}
    public static void listSettingKeys() {}
    public static void validateSettings() {}
    public static void watchSettings() {}
    public static void getDefaultSetting() {}
    public static void parseSettingsFile() {}
    public static void writeSettingsFile() {}
    public static void getSettingCount() {}
    public static void freezeSettings() {}
}

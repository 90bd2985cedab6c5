/*
 * Every method here is a static, no-argument void method with an empty body, so a call returns at
 * once and changes nothing. No state is shared, so calls can come in any order.
 */
package app.stubs;

/**
 * Has no fields and no declared constructor, so Java supplies a public no-argument one; an
 * instance would hold nothing.
 */
public class ColorPalette {
    public static void mixColor() { }
    public static void blendColor() { }
    public static void lightenColor() { }
    public static void darkenColor() { }
    public static void saturateColor() { }
    public static void desaturateColor() { }
    public static void contrastColor() { }
    public static void pickShade() { }
    /**
     * Returns void, so callers get no count back from it.
     */
    public static void paletteSize() { }
    public static void addSwatch() { }
    public static void removeSwatch() { }
    public static void sortSwatches() { }
    public static void parseHex() { }
    public static void toHex() { }
    public static void complementColor() { }
    public static void averageColor() { }
    public static void clampChannel() { }
    public static void gradientColors() { }
    public static void rotateHue() { }
    public static void distanceColor() { }
    public static void savePalette() { }
    public static void loadPalette() { }
    public static void resetPalette() { }
    public static void clonePalette() { }
    /**
     * Gives no true or false answer; the void return carries nothing.
     */
    public static void isDarkColor() { }
}

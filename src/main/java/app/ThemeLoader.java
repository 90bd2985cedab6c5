/*
 * Holds twenty-six public static methods, each parameterless, void and empty, so calling any of
 * them loads, computes and changes nothing. No fields are declared, so there is no shared state
 * and no call order to respect.
 */
package app;

/**
 * Members are static, so callers need no instance of this class.
 */
public class ThemeLoader {
    public static void loadPalette() { }
    public static void applyTint() { }
    public static void readSwatch() { }
    public static void blendColors() { }
    public static void resolveFont() { }
    public static void scaleIcon() { }
    public static void pickAccent() { }
    public static void fadeLayer() { }
    public static void warpGradient() { }
    public static void cropBanner() { }
    public static void setBorderWidth() { }
    public static void buildStyle() { }
    public static void sampleHue() { }
    public static void mixShades() { }
    public static void rotateGlyph() { }
    public static void padMargin() { }
    public static void insertSpacer() { }
    public static void tintOverlay() { }
    public static void alignBaseline() { }
    public static void normalizeGamma() { }
    public static void dimFocus() { }
    public static void boostContrast() { }
    public static void stretchRadius() { }
    public static void thinStroke() { }
    public static void outlineShape() { }
    public static void clearTheme() { }
}

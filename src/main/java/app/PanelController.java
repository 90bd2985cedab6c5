/*
 * Holds twenty-five public static methods that accept nothing, return void and contain no
 * statements, so calling any of them has no effect. No fields are declared, so no state is shared
 * and no call order applies.
 */
package app;

/**
 * Every member is static, so no instance is needed.
 */
public class PanelController {
    public static void openPanel() { }
    public static void closePanel() { }
    public static void togglePanel() { }
    public static void expandPanel() { }
    public static void dockPanel() { }
    public static void undockPanel() { }
    public static void animatePanelSlide() { }
    public static void pinPanel() { }
    public static void unpinPanel() { }
    public static void focusPanel() { }
    public static void collapsePanel() { }
    public static void hidePanel() { }
    public static void showPanelHeader() { }
    public static void resetPanel() { }
    public static void resizePanel() { }
    public static void snapPanelEdge() { }
    public static void stackPanels() { }
    public static void detachPanelTab() { }
    public static void reattachPanelTab() { }
    public static void scrollPanel() { }
    public static void lockPanelSize() { }
    public static void unlockPanelSize() { }
    public static void rememberPanelState() { }
    public static void restorePanelState() { }
    public static void saveLayoutPreset() { }
}

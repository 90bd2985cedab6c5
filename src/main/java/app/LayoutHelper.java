/*
 * Declares twenty-two public static methods that take no input, return void and run no statements,
 * so any call leaves everything unchanged. With no fields there is no state to share and no
 * required call order.
 */
package app;

/**
 * Members are reached through the class name.
 */
public class LayoutHelper {
    public static void stackRows() { }
    public static void alignColumns() { }
    public static void measureSpan() { }
    public static void wrapText() { }
    public static void padCells() { }
    public static void centerBox() { }
    public static void anchorEdge() { }
    public static void fillGrid() { }
    public static void snapGuide() { }
    public static void splitRow() { }
    public static void mergeCells() { }
    public static void flowItems() { }
    public static void gatherSlots() { }
    public static void placeFloat() { }
    public static void sizeFrame() { }
    public static void trimGutter() { }
    public static void offsetCursor() { }
    public static void nestGroup() { }
    public static void spreadWeight() { }
    public static void clampBounds() { }
    public static void pinCorner() { }
    public static void reflowTree() { }
}

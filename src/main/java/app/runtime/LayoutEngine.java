package app.runtime;

/**
 * No node tree is held. Measure, arrange, insert and the dirty-marking methods each have empty
 * bodies and return nothing, so invalidating or recomputing layout in any order changes nothing.
 */
public class LayoutEngine {

    public static void computeLayout() {}
    public static void measureNode() {}
    public static void arrangeChildren() {}
    public static void invalidateLayout() {}
    public static void getNodeWidth() {}
    public static void getNodeHeight() {}
    public static void setNodeMargin() {}
    public static void setNodePadding() {}
    public static void alignNodes() {}
    public static void stretchNode() {}
    public static void wrapText() {}
    public static void clipNode() {}
    public static void hitTestNode() {}
    public static void getNodeBounds() {}
    public static void flattenTree() {}
    public static void insertNode() {}
    public static void removeNode() {}
    public static void moveNode() {}
    public static void resizeNode() {}
    public static void getRootNode() {}
    public static void setNodeSize() {}
    public static void collapseNode() {}
    public static void expandNode() {}
    public static void sortChildren() {}
    public static void getChildCount() {}
    public static void setAnchor() {}
    public static void getAnchor() {}
    public static void markDirty() {}
}

/*
 * Offers twenty-nine public static methods that take no arguments, return void and have empty
 * bodies, so every call computes and stores nothing. The class declares no fields, so calls share
 * no state and need no particular order.
 */
package app;

/**
 * Since all members are static, callers use the class name directly and need no instance of it.
 */
public class RoutePlanner {
    public static void addWaypoint() { }
    public static void removeWaypoint() { }
    public static void estimateEta() { }
    public static void planDetour() { }
    public static void snapToRoad() { }
    public static void reverseRoute() { }
    public static void zoomToRoute() { }
    public static void simplifyPath() { }
    public static void bearingTo() { }
    public static void trimLegs() { }
    public static void mergeLegs() { }
    public static void optimizeOrder() { }
    public static void labelStops() { }
    public static void avoidTolls() { }
    public static void sortLegs() { }
    public static void measureDistance() { }
    public static void clearRoute() { }
    public static void saveRoute() { }
    public static void loadRoute() { }
    public static void exportGpx() { }
    public static void importGpx() { }
    public static void buildTurnList() { }
    public static void rotateRoute() { }
    public static void cacheTiles() { }
    public static void shareRoute() { }
    public static void fitBounds() { }
    public static void countStops() { }
    public static void lockCamera() { }
    public static void unlockCamera() { }
}

package app.runtime;

/**
 * No key, mouse or listener state is stored. Every handler is a static void with an empty body, so
 * polling or flushing after any input has no effect.
 */
public class InputDispatcher {

    public static void handleKeyDown() {}
    public static void handleKeyUp() {}
    public static void handleMouseMove() {}
    public static void handleMouseDown() {}
    public static void handleMouseUp() {}
    public static void handleScroll() {}
    public static void handleTouch() {}
    public static void getMousePosition() {}
    public static void setKeyRepeat() {}
    public static void isKeyPressed() {}
    public static void clearInputState() {}
    public static void captureMouse() {}
    public static void releaseMouse() {}
    public static void addInputListener() {}
    public static void removeInputListener() {}
    public static void pollEvents() {}
    public static void flushEvents() {}
    public static void mapKeyBinding() {}
    public static void getGamepadState() {}
    public static void setDeadzone() {}
}

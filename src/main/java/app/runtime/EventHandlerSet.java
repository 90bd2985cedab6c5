package app.runtime;

/**
 * Every handler here is static, takes no arguments and has an empty body. Firing, adding or
 * clearing therefore leaves nothing behind, and repeated calls have no effect.
 */
public class EventHandlerSet {

    public static void addListener() {}
    public static void removeListener() {}
    public static void fireEvent() {}
    public static void clearListeners() {}
    public static void onStart() {}
    public static void onStop() {}
    public static void onPause() {}
    public static void onResume() {}
    public static void onError() {}
    public static void onTimeout() {}
    public static void onComplete() {}
    public static void onCancel() {}
    public static void onRetry() {}
    public static void onReset() {}
    public static void onInit() {}
    public static void onDestroy() {}
    public static void onUpdate() {}
    public static void onLoad() {}
    public static void onSave() {}
    public static void onConnect() {}
    public static void onDisconnect() {}
    public static void onFocus() {}
    public static void onBlur() {}
    public static void onResize() {}
    public static void onScroll() {}
    public static void onSelect() {}
    public static void onClick() {}
}

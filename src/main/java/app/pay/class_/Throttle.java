package app.pay.class_;

/**
 * Reports true when the previous accepted call was under 500 ms ago; only accepted calls reset the
 * time.
 */
public class Throttle {



    public static long lastActionTime;

    public static boolean isTooSoon() {
        long now = System.currentTimeMillis();
        if (now - lastActionTime < 500L) {
            return true;
        }
        lastActionTime = now;
        return false;
    }
}

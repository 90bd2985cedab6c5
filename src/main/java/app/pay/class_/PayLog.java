/*
 * Wraps android.util.Log with tags prefixed "NPay_". debug, info and error write only when
 * debugEnabled is set, and return 0 otherwise. errorAlways writes regardless of that flag.
 */
package app.pay.class_;

import android.util.Log;

import com.lanreza.paysdk.PayServiceNative;

public final class PayLog
{

    private static final String LOG_TAG_BASE = "NPay_";

    public static boolean debugEnabled = false;

    static
    {
        // Read once, at class load, from whether the base tag is loggable at VERBOSE; since the
        // field is public and not final, it can be changed afterward.
        debugEnabled = Log.isLoggable(LOG_TAG_BASE, Log.VERBOSE);
    }

    public static final class LogTag
    {
        public LogTag(String className)
        {
            // the tag keeps at most 18 characters of the name after the prefix
            int overflow = className.length() - 18;

            tag = LOG_TAG_BASE + (overflow > 0 ? className.substring(0, 18) : className);

        }

        @Override
        public String toString()
        {
            return tag;
        }

        public final String tag;
    }

    public static int debug(LogTag tag, String msg)
    {
        // String.valueOf turns a null message into "null".
        return debugEnabled ? Log.d(tag.toString(), String.valueOf(msg)) : 0;
    }

    public static int info(LogTag tag, String msg)
    {
        return debugEnabled ? Log.i(tag.toString(), String.valueOf(msg)) : 0;
    }

    public static int error(LogTag tag, String msg)
    {
        return debugEnabled ? Log.e(tag.toString(), String.valueOf(msg)) : 0;
    }

    public static int errorAlways(LogTag tag, String msg)
    {
        return Log.e(tag.toString(), String.valueOf(msg));
    }

    public static boolean isDebugMode()
    {
        // Asks PayServiceNative for its debug mode; this is separate from debugEnabled.
        return PayServiceNative.getInstance().isDebugMode();
    }
}

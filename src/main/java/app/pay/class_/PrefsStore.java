/*
 * Reads and writes the private SharedPreferences file "pay_config". putValue picks a typed setter
 * from the value's runtime type and stores any other type as its text. Writes are committed with
 * apply.
 */
package app.pay.class_;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore
{
    public static final PayLog.LogTag logTag = new PayLog.LogTag("pay_config");

    /**
     * defaultValue is returned when key is absent from "pay_config".
     */
    public static String getString(Context context, String key, String defaultValue)
    {
        SharedPreferences preferences = context.getSharedPreferences("pay_config", Context.MODE_PRIVATE);
        // SharedPreferences throws ClassCastException when the key holds a non-string, such as an
        // Integer stored by putValue.
        return preferences.getString(key, defaultValue);
    }

    public static void putValue(Context context, String key, Object value)
    {
        // A null value is ignored, so this method cannot remove a key.
        if (value == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_config", Context.MODE_PRIVATE).edit();
        PayLog.info(logTag, "put key:"+key+", object:"+value);
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, ((Integer) value).intValue());
        else if (value instanceof Boolean)
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        else if (value instanceof Float)
            editor.putFloat(key, ((Float) value).floatValue());
        else if (value instanceof Long)
            editor.putLong(key, ((Long) value).longValue());
        else
            editor.putString(key, String.valueOf(value));
        // apply updates the in-memory values at once and writes to disk in the background, with no
        // result reported.
        editor.apply();
    }
}

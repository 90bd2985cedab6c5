/*
 * Reads the Google advertising id in two ways: through AppHelper, or straight from Play Services
 * with AdvertisingIdClient. Any exception during either lookup is caught and turns into a null
 * result. The direct lookup also refuses to run on the main thread.
 */
package app.pay.class_;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import pay.http.callback.AppHelper;

/**
 * Google Advertising id.
 */
public class AdvertisingIdUtil {

    public static final PayLog.LogTag logTag = new PayLog.LogTag("AdvertisingUtil");

    public static String fetchGaidViaHelper(Context context)
    {
        String gaid = null;
        try
        {
            // A null result from getAdvertisingInfo fails here with an exception, which is caught,
            // so the method returns null.
            gaid = AppHelper.getAdvertisingInfo(context).gaid;
            PayLog.info(logTag, "getGaid -- 2 -- " + gaid);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return gaid;
    }

    /**
     * Get the Google Advertising Id, if possible. Must not be called on the main thread.
     */
    public static String fetchGaid(Context context) {
        final Looper looper = Looper.myLooper();
        // Looper.myLooper() is null on a thread without a looper, so such threads pass this check.
        if (looper == Looper.getMainLooper()) {
            throw new IllegalThreadStateException("Can not be called in main thread!");
        }

        // Get the Advertising Id from Google Play Services
        String gaid = null;
        AdvertisingIdClient.Info info = null;
        try
        {
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            PayLog.error(logTag, "AdvertisingUtil get gaid exception");
            // Clearing info makes the null check below return null after any failure.
            info = null;
        }
        if (info != null)
        {
            gaid = info.getId();
            PayLog.info(logTag, "AdvertisingUtil: gaid - " + gaid);
        }
        return gaid;
    }
}

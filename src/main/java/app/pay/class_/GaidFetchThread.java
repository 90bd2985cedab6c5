/*
 * A background thread that fills DeviceInfo.gaid. It asks Play Services first and falls back to
 * AppHelper only when that gives nothing. startIfMissing starts a thread only while
 * DeviceInfo.gaid is empty.
 */
package app.pay.class_;

import android.content.Context;
import android.text.TextUtils;

public class GaidFetchThread extends Thread
{

    public String gaid = null;
    public Context appContext;

    public GaidFetchThread(Context context)
    {
        super();
        // With a null context, appContext stays null and run returns without doing anything.
        if (context == null)
            {
                return;
            }
        appContext = context.getApplicationContext();
    }

    public static void startIfMissing(Context context)
    {
        if (TextUtils.isEmpty(DeviceInfo.gaid))
        {
            new GaidFetchThread(context).start();
        }
    }

    @Override
    public void run()
    {
        super.run();
        try
        {
            if (appContext == null)
                {
                    return;
                }
            if (TextUtils.isEmpty(gaid))
            {
                gaid = AdvertisingIdUtil.fetchGaid(appContext);
            }
            if (TextUtils.isEmpty(gaid))
            {
                gaid = AdvertisingIdUtil.fetchGaidViaHelper(appContext);
            }
            // This is written even when both lookups fail, so DeviceInfo.gaid can be set to null
            // here.
            DeviceInfo.gaid = gaid;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}

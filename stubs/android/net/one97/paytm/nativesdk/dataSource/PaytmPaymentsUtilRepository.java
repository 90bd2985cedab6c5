// Stand-in for the Paytm native SDK's payments utility repository (outside SDK, not served by any registry).
package net.one97.paytm.nativesdk.dataSource;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

import java.util.ArrayList;
import java.util.List;

/** Device lookups the SDK offers to the merchant app. */
public class PaytmPaymentsUtilRepository {

    /** The installed apps that answer a upi://pay intent. */
    public ArrayList<UpiOptionsModel> getUpiAppsInstalled(Context context) {
        ArrayList<UpiOptionsModel> apps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(
                new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0);
        for (ResolveInfo info : infos) {
            apps.add(new UpiOptionsModel(String.valueOf(info.loadLabel(pm)), info));
        }
        return apps;
    }
}

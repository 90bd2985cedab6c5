// Stand-in for the Paytm native SDK's UpiIntentRequestModel (outside SDK, not served by any registry).
package net.one97.paytm.nativesdk.dataSource.models;

import android.content.pm.ActivityInfo;

/** A UPI intent payment with the chosen UPI app. */
public class UpiIntentRequestModel {
    private final String paymentFlow;
    private final String appName;
    private final ActivityInfo activityInfo;

    public UpiIntentRequestModel(String paymentFlow, String appName, ActivityInfo activityInfo) {
        this.paymentFlow = paymentFlow;
        this.appName = appName;
        this.activityInfo = activityInfo;
    }

    public String getPaymentFlow() {
        return paymentFlow;
    }

    public String getAppName() {
        return appName;
    }

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }
}

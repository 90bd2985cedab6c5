// Stand-in for the Paytm native SDK's NativeSdkGtmLoader (outside SDK, not served by any registry).
package net.one97.paytm.nativesdk.Gtm;

import net.one97.paytm.nativesdk.PaytmSDK;

import pay.sdk.core.SdkConfig;

/** Gateway URLs. The fetch URL goes through SdkConfig.redirect, so a local server can answer it. */
public class NativeSdkGtmLoader {
    public static final String FETCH_PAY_PATH = "/theia/api/v2/fetchPaymentOptions";

    public static String getFetchPay(String mid, String orderId) {
        return SdkConfig.redirect(PaytmSDK.getServer().host + FETCH_PAY_PATH + "?mid=" + mid + "&orderId=" + orderId);
    }
}

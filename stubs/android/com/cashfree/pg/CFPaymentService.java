// Stand-in for the Cashfree Android SDK's CFPaymentService (outside SDK, not served by any registry).
package com.cashfree.pg;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * Cashfree's payment entry point. The checkout answers its activity with this request code.
 * Every payment call opens the Cashfree checkout (CFCheckoutActivity) for result with REQ_CODE,
 * carrying the payment parameters; the answer holds txStatus, txMsg, orderId and the other
 * result extras.
 */
public class CFPaymentService {
    public static final int REQ_CODE = 9919;

    private static final CFPaymentService instance = new CFPaymentService();

    private String upiClient;

    public static CFPaymentService getCFPaymentServiceInstance() {
        return instance;
    }

    /** Pays with the mode the parameters preset (paymentOption), or lets the user pick one. */
    public void doPayment(Activity activity, Map<String, String> params, String token, String stage,
                          String color1, String color2) {
        Intent intent = CFCheckoutActivity.intent(activity, "checkout", params, token, stage);
        intent.putExtra(CFCheckoutActivity.EXTRA_COLOR1, color1);
        intent.putExtra(CFCheckoutActivity.EXTRA_COLOR2, color2);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    /** The UPI app the next upiPayment opens; without one the user picks the app. */
    public void selectUpiClient(String packageName) {
        upiClient = packageName;
    }

    public void upiPayment(Activity activity, Map<String, String> params, String token, String stage) {
        Intent intent = CFCheckoutActivity.intent(activity, "upi", params, token, stage);
        intent.putExtra(CFCheckoutActivity.EXTRA_UPI_CLIENT, upiClient);
        upiClient = null;
        activity.startActivityForResult(intent, REQ_CODE);
    }

    public void gPayPayment(Activity activity, Map<String, String> params, String token, String stage) {
        activity.startActivityForResult(CFCheckoutActivity.intent(activity, "gpay", params, token, stage), REQ_CODE);
    }

    public void doAmazonPayment(Activity activity, Map<String, String> params, String token, String stage) {
        activity.startActivityForResult(CFCheckoutActivity.intent(activity, "amazonpay", params, token, stage), REQ_CODE);
    }
}

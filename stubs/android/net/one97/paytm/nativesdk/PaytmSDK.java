// Stand-in for the Paytm native SDK entry class (outside SDK, not served by any registry).
package net.one97.paytm.nativesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.paytm.pgsdk.PaytmPGActivity;

import net.one97.paytm.nativesdk.Utils.Server;
import net.one97.paytm.nativesdk.dataSource.PaytmPaymentsUtilRepository;
import net.one97.paytm.nativesdk.dataSource.models.UpiIntentRequestModel;

/**
 * One SDK object per order (built with {@link Builder}). A UPI payment opens the gateway checkout
 * for result with {@link #REQUEST_CODE}; the outcome comes back to the activity's onActivityResult.
 */
public class PaytmSDK {
    /** Request code of the checkout; the host app forwards this code (its PayConstant.REQ_PAY). */
    public static final int REQUEST_CODE = 9919;

    private static Server server = Server.PRODUCTION;
    private static final PaytmPaymentsUtilRepository repository = new PaytmPaymentsUtilRepository();

    private String mid;
    private String orderId;
    private String txnToken;
    private String amount;

    private PaytmSDK(Builder builder) {
        mid = builder.mid;
        orderId = builder.orderId;
        txnToken = builder.txnToken;
        amount = builder.amount;
    }

    public static PaytmPaymentsUtilRepository getPaymentsUtilRepository() {
        return repository;
    }

    public static void setServer(Server value) {
        server = value;
    }

    public static Server getServer() {
        return server;
    }

    /** Pays the order with the UPI app the model names. */
    public void startTransaction(Activity activity, UpiIntentRequestModel model) {
        Intent intent = PaytmPGActivity.intent(activity, mid, orderId, txnToken, amount, null);
        intent.putExtra(PaytmPGActivity.EXTRA_PAYMENT_FLOW, model.getPaymentFlow());
        intent.putExtra(PaytmPGActivity.EXTRA_UPI_APP_NAME, model.getAppName());
        if (model.getActivityInfo() != null) {
            intent.putExtra(PaytmPGActivity.EXTRA_UPI_PACKAGE, model.getActivityInfo().packageName);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Forgets the order. */
    public void clear() {
        mid = null;
        orderId = null;
        txnToken = null;
        amount = null;
    }

    public static class Builder {
        private final String mid;
        private final String orderId;
        private final String txnToken;
        private final String amount;

        public Builder(Context context, String mid, String orderId, String txnToken, String amount) {
            this.mid = mid;
            this.orderId = orderId;
            this.txnToken = txnToken;
            this.amount = amount;
        }

        /** @throws IllegalArgumentException when mid, order id, token or amount is empty */
        public PaytmSDK build() {
            if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(orderId) || TextUtils.isEmpty(txnToken)
                    || TextUtils.isEmpty(amount)) {
                throw new IllegalArgumentException("mid, orderId, txnToken and amount are required");
            }
            return new PaytmSDK(this);
        }
    }
}

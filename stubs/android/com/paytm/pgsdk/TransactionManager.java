// Stand-in for the Paytm All-in-One SDK's TransactionManager (outside SDK, not served by any registry).
package com.paytm.pgsdk;

import android.app.Activity;

/** Opens the Paytm checkout for an order; the outcome comes back to the activity's onActivityResult. */
public class TransactionManager {
    private final PaytmOrder order;

    public TransactionManager(PaytmOrder order) {
        this.order = order;
    }

    public void startTransaction(Activity activity, int requestCode) {
        activity.startActivityForResult(PaytmPGActivity.intent(activity, order.getMid(), order.getOrderId(),
                order.getTxnToken(), order.getAmount(), order.getCallbackUrl()), requestCode);
    }
}

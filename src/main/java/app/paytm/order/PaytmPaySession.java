package app.paytm.order;

import android.app.Activity;

import com.lanreza.paysdk.PayConstant;
import com.lanreza.paysdk.inpay.paytm.network.response.OrderPaytmResponse;
import com.lanreza.paysdk.pay.model.PayError;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.TransactionManager;

import app.pay.class_.PayLog;
import do_.do_.do_.this_.payment.PayResultCallback;
import do_.do_.do_.this_.payment.task.PayTask;

import net.one97.paytm.nativesdk.PaytmSDK;

/**
 * One Paytm order on the checkout screen: the Paytm SDK object for it, and the launch of the
 * Paytm checkout. Results come back through PaytmOrderImpl.onActivityResult.
 */
public class PaytmPaySession {
    public static final PayLog.LogTag TAG = new PayLog.LogTag("PaytmServiceImpl");

    public Activity activity;
    public PayResultCallback listener;
    public PaytmSDK paytmSdk;
    public PaytmPayType payType;
    public OrderPaytmResponse orderResponse;
    public PaytmOrder paymentOrder;

    /**
     * Builds the SDK object for the order. Throws IllegalArgumentException when the order lacks
     * its mid, order id, token or amount.
     */
    public void startOrderFlow() {
        paytmSdk = new PaytmSDK.Builder(activity, orderResponse.getMid(), orderResponse.getOrderId(),
                orderResponse.getToken(), orderResponse.getPayAmount()).build();
    }

    /**
     * Opens the Paytm checkout (the Paytm app or page) for the order.
     */
    public void bindTask(PayTask task) {
        if (activity == null || paymentOrder == null) {
            String msg = "PaytmServiceImpl. err " + (activity == null ? "mActivity" : "paymentOrder") + " is null.";
            fail(msg, PayError.LOGIC_ERROR);
            task.onError(msg);
            return;
        }
        new TransactionManager(paymentOrder).startTransaction(activity, PayConstant.REQ_PAY);
        task.onRequestDone();
    }

    /**
     * True when the session can start a payment for the task; otherwise fails with code 6.
     */
    public boolean checkTask(PayTask task) {
        String msg = null;
        if (activity == null) {
            msg = "PaytmServiceImpl. err mActivity is null.";
        } else if (orderResponse == null) {
            msg = "PaytmServiceImpl. err orderResponse is null.";
        } else if (paytmSdk == null) {
            msg = "PaytmServiceImpl. err paytmSdk is null.";
        }
        if (msg != null) {
            fail(msg, PayError.LOGIC_ERROR);
            task.onError(msg);
            return false;
        }
        return true;
    }

    public void fail(String msg, int code) {
        if (listener != null) {
            listener.onError(new PayError(code, msg));
        }
    }

    public void reportStatus(String status) {
        PayLog.info(TAG, "transaction status:" + status
                + (orderResponse != null ? ", order:" + orderResponse.getOrderId() : ""));
    }
}

/*
 * Handles the answer to the pay type request for the order held by PayOptionLogic. A usable answer
 * writes each option's pay type onto the PayOrder, keyed by option and code, and fills the
 * order-level pay type only when the order has none yet; the logic's listener then gets onSuccess.
 * A null, unsuccessful or data-less answer, or a request error, reaches the listener as onFail
 * instead. The dialog is closed before the listener is looked at, so it also closes when no
 * listener is set.
 */
package pay.sdk.core.module.option;

import android.text.TextUtils;

import com.lanreza.paysdk.PayConstant;
import com.lanreza.paysdk.pay.model.PayOption;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.model.PaymentOptionInfo;
import com.lanreza.paysdk.pay.network.response.PayOptionResponse;

import app.ui.this_.goto_.dialog.LoadingDialog;
import pay.http.callback.ResponseListener;

/**
 * Answer of pay/get_pay_type_v2: stores the pay type of each option on the order, then lets the
 * logic open the checkout. The loading dialog is dismissed on every path.
 */
public class PayTypeCallback implements ResponseListener<PayOptionResponse> {

    /**
     * Shared with the caller: the callback reads its order and listener when the answer arrives,
     * not when it is built.
     */
    public final PayOptionLogic logic;
    /**
     * May be null; each dismiss is guarded.
     */
    public final LoadingDialog loadingDialog;

    public PayTypeCallback(PayOptionLogic logic, LoadingDialog loadingDialog) {
        this.logic = logic;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(PayOptionResponse response, Object request, boolean fromCache) {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        // With no listener, the answer is dropped and nothing is written onto the order.
        PayOptionLogic.Callback listener = logic.listener;
        if (listener == null) {
            return;
        }
        if (response == null || !response.isSuc() || response.getData() == null) {
            listener.onFail("PayOptionLogic: get pay type fail");
            return;
        }
        PayOrder payOrder = logic.payOrder;
        // A null option list skips the per-option step but still reaches onSuccess.
        if (response.getData().getPayOptionList() != null) {
            for (PayOption p : response.getData().getPayOptionList()) {
                // Each option code maps through PaymentOption.get and is paired with its code, so
                // the same code under two options gives two entries.
                payOrder.putExtPayType(new PaymentOptionInfo(PaymentOption.get(p.getOption()), p.getCode()), p.getPayType());
            }
        }
        // A pay type already on the order wins over the server's, and an empty server value is
        // never written.
        if (payOrder.getExtInfo(PayConstant.KEY_ORDER_PAY_TYPE) == null && !TextUtils.isEmpty(response.getData().getPayType())) {
            payOrder.putExtInfo(PayConstant.KEY_ORDER_PAY_TYPE, response.getData().getPayType());
        }
        listener.onSuccess();
    }

    @Override
    public void onError(Exception error, Object request) {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        if (logic.listener != null) {
            // A null error gives a message ending in "error " with no detail.
            logic.listener.onFail("PayOptionLogic: get pay type error " + (error != null ? error.getMessage() : ""));
        }
    }
}

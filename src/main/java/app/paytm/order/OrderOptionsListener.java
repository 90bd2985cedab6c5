/*
 * Handles the Volley response of the payment-options fetch that PaytmOrderImpl starts. A response
 * with a body is stored in the static PayMethodCache, and the order flow then resumes through
 * handleOrderResponse with the held task. A missing response or body fails the order with a logic
 * error.
 */
package app.paytm.order;

import com.android.volley.Response;
import com.lanreza.paysdk.inpay.paytm.network.response.CJPayMethodResponse;
import com.lanreza.paysdk.pay.model.PayError;

import app.pay.class_.PayLog;

import do_.do_.do_.this_.payment.task.PayTask;

public class OrderOptionsListener implements Response.Listener<CJPayMethodResponse> {
    public final PaytmOrderImpl orderImpl;
    public final PayTask callback;

    public OrderOptionsListener(PaytmOrderImpl orderImpl, PayTask callback) {
        this.orderImpl = orderImpl;
        this.callback = callback;
    }

    @Override
    public void onResponse(CJPayMethodResponse response) {
        PayLog.info(PaytmOrderImpl.TAG, "fetchOptionsRequest onResponse");

        if (response != null && response.getBody() != null) {
            // The response is stored statically so that payByOption can read it later, and
            // PaytmOrderImpl.release clears it again.
            PayMethodCache.payMethodResponse = response;
            orderImpl.handleOrderResponse(callback);
        } else {
            orderImpl.failWithCode(PayError.LOGIC_ERROR, "PayOrderImpl the afterFetchPayOption fail");
            PayLog.error(PaytmOrderImpl.TAG, "PayOrderImpl the afterFetchPayOption fail");
        }
    }
}

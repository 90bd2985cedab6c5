package app.paytm.order;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanreza.paysdk.pay.model.PayError;

import app.pay.class_.PayLog;

/**
 * Volley error listener for the payment options fetch: fails the order with code 6, as a
 * response without a body does in OrderOptionsListener.
 */
public class OrderErrorListener implements Response.ErrorListener {
    public final PaytmOrderImpl orderImpl;

    public OrderErrorListener(PaytmOrderImpl orderImpl) {
        this.orderImpl = orderImpl;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PayLog.error(PaytmOrderImpl.TAG, "fetchOptionsRequest onErrorResponse " + error);
        orderImpl.failWithCode(PayError.LOGIC_ERROR, "PayOrderImpl the afterFetchPayOption fail");
    }
}

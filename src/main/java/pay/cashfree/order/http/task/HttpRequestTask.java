/*
 * HttpRequest task for a Cashfree order answer; the caller supplies the request and the event
 * name.
 */
package pay.cashfree.order.http.task;

import android.content.Context;

import com.lanreza.paysdk.inpay.cashfree.network.response.OrderCashfreeResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;

public class HttpRequestTask extends HttpRequest<OrderCashfreeResponse> {

    public HttpRequestTask(Context context, ApiRequest<OrderCashfreeResponse> request, String event) {
        super(context, request, event);
    }

    /**
     * Keeps status 1 on the result also when it was parsed from the "data" object.
     */
    @Override
    public OrderCashfreeResponse parseBody(String json) {
        OrderCashfreeResponse response = super.parseBody(json);
        // A task status of 1 is copied onto the parsed object; a null parse result passes through
        // unchanged.
        if (this.status == 1 && response != null) {
            response.setStatus(1);
        }
        return response;
    }
}

/*
 * query builds the send_tran_param request and returns an unstarted task; the caller must execute
 * it, and the answer reaches the given listener.
 */
package pay.core.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.network.response.SendTranParamResponse;

import java.util.Map;
import java.util.TreeMap;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;
import pay.http.callback.ResponseListener;

/**
 * Reports the Cashfree checkout result (every result extra) for an order to the pay server.
 */
public class TxStatusRequest extends HttpRequest<SendTranParamResponse> {

    public TxStatusRequest(Context context, ApiRequest<SendTranParamResponse> request, String event) {
        super(context, request, event);
    }

    public static TxStatusRequest query(Context context, String mid, String orderId, Map<String, String> extras, ResponseListener listener) {
        boolean debug = PayServiceNative.getInstance().isDebugMode();
        ApiRequest<SendTranParamResponse> request = new ApiRequest<>();
        // Debug mode picks the test server, and the flag is also set on the request.
        request.baseUrl = debug ? "http://203.0.113.10:8001/api/pay/" : "https://pay.example/api/pay/";
        request.path = "pay/send_tran_param";
        request.listener = listener;
        TreeMap<String, String> params = new TreeMap<>();
        if (extras != null) {
            // Extras go in first, so a non-empty mid or orderId below replaces an extra named mid
            // or order_id; empty ones are left out, and any such extra stays.
            params.putAll(extras);
        }
        if (!TextUtils.isEmpty(mid)) {
            params.put("mid", mid);
        }
        if (!TextUtils.isEmpty(orderId)) {
            params.put("order_id", orderId);
        }
        request.params = params;
        request.debug = debug;
        // The event name is the same as the path.
        return new TxStatusRequest(context, request, "pay/send_tran_param");
    }

    @Override
    public SendTranParamResponse parseBody(String json) {
        SendTranParamResponse response = super.parseBody(json);
        // As in the Cashfree order task, a task status of 1 is copied onto the parsed response.
        if (this.status == 1 && response != null) {
            response.setStatus(1);
        }
        return response;
    }
}

package pay.sdk.core.module.net.request;

import android.content.Context;

import com.lanreza.paysdk.pay.network.response.PayOptionResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;

public class PayTypeRequest extends HttpRequest<PayOptionResponse> {

    public PayTypeRequest(Context context, ApiRequest<PayOptionResponse> request, String event) {
        super(context, request, event);
    }

    /**
     * The model maps the whole body (its list or object sits under "data"), so the whole body is
     * parsed instead of the "data" value.
     */
    @Override
    public PayOptionResponse parseBody(String json) {
        try {
            return this.gson.fromJson(json, PayOptionResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}

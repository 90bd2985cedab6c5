/*
 * Builds the pay/get_phone call that asks for a vdm user's phone number. create picks the debug or
 * production base URL from the SDK's debug mode and puts mid, uid and token into the parameters,
 * leaving out each one that is empty. It then hands the request to HttpRequest, whose parsed
 * OrderPhoneResponse goes to the listener.
 */
package pay.sdk.core.impl.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.network.response.OrderPhoneResponse;

import java.util.TreeMap;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;
import pay.http.callback.ResponseListener;

/**
 * Asks the pay server for the phone number of a vdm user.
 */
public class PhoneRequest extends HttpRequest<OrderPhoneResponse> {

    public PhoneRequest(Context context, ApiRequest<OrderPhoneResponse> request, String event) {
        super(context, request, event);
    }

    public static PhoneRequest create(Context context, String mid, String uid, String token, ResponseListener listener) {
        boolean debug = PayServiceNative.getInstance().isDebugMode();
        ApiRequest<OrderPhoneResponse> request = new ApiRequest<>();
        request.baseUrl = debug ? "http://203.0.113.10:8001/api/pay/" : "https://pay.example/api/pay/";
        request.path = "pay/get_phone";
        request.listener = listener;
        // A TreeMap keeps the parameters in key order: mid, token, uid.
        TreeMap<String, String> params = new TreeMap<>();
        if (!TextUtils.isEmpty(mid)) {
            params.put("mid", mid);
        }
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        request.params = params;
        request.debug = debug;
        return new PhoneRequest(context, request, "pay/get_phone");
    }

    @Override
    public OrderPhoneResponse parseBody(String json) {
        OrderPhoneResponse response = super.parseBody(json);
        // When HttpRequest's status field is 1 after parsing, it is copied onto the response; a
        // null response is returned as it is.
        if (this.status == 1 && response != null) {
            response.setStatus(1);
        }
        return response;
    }
}

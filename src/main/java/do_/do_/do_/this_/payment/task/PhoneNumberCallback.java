/*
 * Handles the server reply to the phone-number request and passes the payment flow either the
 * server's number or the default one. A successful response with a non-empty phone goes straight
 * to the fallback's callback; a null response, an unsuccessful one, an empty phone or a request
 * error each fall back to the default number.
 */
package do_.do_.do_.this_.payment.task;

import android.text.TextUtils;

import com.lanreza.paysdk.pay.network.response.OrderPhoneResponse;

import pay.http.callback.ResponseListener;
import do_.do_.do_.this_.payment.PhoneCallback;

public class PhoneNumberCallback implements ResponseListener {

    public final PhoneFallback fallback;

    public PhoneNumberCallback(PhoneFallback fallback) {
        this.fallback = fallback;
    }

    @Override
    public void onSuccess(Object response, Object request, boolean fromCache) {
        OrderPhoneResponse orderPhoneResponse = (OrderPhoneResponse) response;
        if (orderPhoneResponse != null && orderPhoneResponse.isSuc()) {
            String phone = orderPhoneResponse.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                PhoneCallback callback = fallback.callback;
                if (callback != null) {
                    callback.onPhoneNumber(phone);
                }
                // Returning here keeps the default number from being sent as a second answer.
                return;
            }
        }
        fallback.requestDefaultPhone();
    }

    @Override
    public void onError(Exception exception, Object request) {
        fallback.requestDefaultPhone();
    }
}

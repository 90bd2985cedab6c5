/*
 * Turns a readiness answer into a call on a PayHistoryUtil.PaymentCallback. When ready, it builds
 * one enabled wallets row, with its name and icon taken from app resources, and passes it to
 * onSuccess. When not ready, it calls onFail with no data.
 */
package pay.util;

import android.content.Context;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.PayNativeListData;

import lib.pay.core.internal.callback.OptionReadyCallback;
import pay.http.callback.AppHelper;

/**
 * Turns the Google Pay readiness answer into the preferred-payment row (wallet code 1009).
 */
public class GooglePayCheckCallback implements OptionReadyCallback {

    public final Context context;
    public final PayHistoryUtil.PaymentCallback callback;

    public GooglePayCheckCallback(Context context, PayHistoryUtil.PaymentCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void isReady() {
        // A new row is built on each ready call, with type wallets and enable set to 1.
        PayNativeListData data = new PayNativeListData.Builder(PayNativeListData.TYPE_VALUE_WALLETS, context.getString(R.string.pay_native_google_pay))
                .code("1009")
                .enable(1)
                .icon(AppHelper.getDrawable(context, R.drawable.nemo_pay_ic_pay_native_google_pay))
                .build();
        callback.onSuccess(data);
    }

    @Override
    public void isNotReady() {
        // Nothing is built here, so the caller gets no row.
        callback.onFail();
    }
}

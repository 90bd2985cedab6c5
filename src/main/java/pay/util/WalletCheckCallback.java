/*
 * Checks a saved wallet row against a fresh wallet list. Only the full list is searched. The row
 * goes to onSuccess when PayTypeFactory enables wallets for the pay type and code and an enabled
 * entry has the same code. Every other answer, and any request error, ends in onFail.
 */
package pay.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanreza.paysdk.pay.model.PayNativeListData;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.model.Wallets;
import com.lanreza.paysdk.pay.network.response.WalletsListResponse;

import pay.http.callback.ResponseListener;
import pay.sdk.core.impl.paytype.PayTypeFactory;

/**
 * Keeps the preferred wallet only while the server still lists it as enabled and the pay type
 * still supports it.
 */
public class WalletCheckCallback implements ResponseListener<WalletsListResponse> {

    public final PayHistoryUtil.PaymentCallback callback;
    public final PayNativeListData data;
    /**
     * Passed to PayTypeFactory together with the row's code.
     */
    public final String payType;

    public WalletCheckCallback(PayHistoryUtil.PaymentCallback callback, PayNativeListData data, String payType, Context context) {
        this.callback = callback;
        this.data = data;
        this.payType = payType;
    }

    @Override
    public void onError(Exception error, Object request) {
        callback.onFail();
    }

    @Override
    public void onSuccess(WalletsListResponse response, Object request, boolean fromCache) {
        // A null answer, a null list or a disabled payment ends in onFail without scanning the
        // list.
        if (response != null && response.getAllList() != null
                && PayTypeFactory.isPaymentEnabled(payType, PaymentOption.WALLETS, data.code)) {
            // Null entries are skipped, and TextUtils.equals counts two null codes as equal. The
            // first match returns at once, so onSuccess runs at most once; with no match, control
            // falls through to onFail.
            for (Wallets wallets : response.getAllList()) {
                if (wallets != null && wallets.isEnable() && TextUtils.equals(wallets.getCode(), data.code)) {
                    callback.onSuccess(data);
                    return;
                }
            }
        }
        callback.onFail();
    }
}

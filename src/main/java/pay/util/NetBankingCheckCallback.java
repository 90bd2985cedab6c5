/*
 * Checks a saved net-banking row against a fresh bank list. On a non-null answer, the same row
 * goes to onSuccess only if PayTypeFactory enables net banking for the pay type and code, and the
 * code appears as an enabled bank in one of the two lists. Every other answer, and any request
 * error, ends in onFail.
 */
package pay.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanreza.paysdk.pay.model.NetBanking;
import com.lanreza.paysdk.pay.model.PayNativeListData;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.network.response.NetBankingListResponse;

import java.util.List;

import pay.http.callback.ResponseListener;
import pay.sdk.core.impl.paytype.PayTypeFactory;

/**
 * Keeps the preferred bank only while the server still lists it (popular or all) as enabled and
 * the pay type still supports it.
 */
public class NetBankingCheckCallback implements ResponseListener<NetBankingListResponse> {

    public final PayHistoryUtil.PaymentCallback callback;
    public final String payType;
    /**
     * The saved row whose code is looked up; it is passed on unchanged on success.
     */
    public final PayNativeListData data;

    public NetBankingCheckCallback(PayHistoryUtil.PaymentCallback callback, String payType, PayNativeListData data, Context context) {
        this.callback = callback;
        this.payType = payType;
        this.data = data;
    }

    @Override
    public void onError(Exception error, Object request) {
        callback.onFail();
    }

    @Override
    public void onSuccess(NetBankingListResponse response, Object request, boolean fromCache) {
        // The popular list is searched first and the full list only if that finds nothing. A code
        // that is disabled in the popular list but enabled in the full list still succeeds.
        if (response != null && PayTypeFactory.isPaymentEnabled(payType, PaymentOption.NET_BANKING, data.code)
                && (contains(response.getPopularList()) || contains(response.getAllList()))) {
            callback.onSuccess(data);
            return;
        }
        callback.onFail();
    }

    /**
     * A null list and null entries are skipped. A match needs the enabled flag and an equal code;
     * TextUtils.equals counts two nulls as equal.
     */
    public boolean contains(List<NetBanking> list) {
        if (list != null) {
            for (NetBanking bank : list) {
                if (bank != null && bank.isEnable() && TextUtils.equals(bank.getCode(), data.code)) {
                    return true;
                }
            }
        }
        return false;
    }
}

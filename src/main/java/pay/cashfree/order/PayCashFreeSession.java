/*
 * Holds one Cashfree order's state on the checkout screen. The fields are public and set by the
 * caller; fillParams and reportError read them.
 */
package pay.cashfree.order;

import android.app.Activity;
import android.text.TextUtils;

import com.lanreza.paysdk.inpay.cashfree.network.response.OrderCashfreeResponse;
import com.lanreza.paysdk.pay.model.PayError;

import java.util.HashMap;

import do_.do_.do_.this_.payment.PayResultCallback;

/**
 * One Cashfree order on the checkout screen: the order fields and the checkout colours handed to
 * CFPaymentService.
 */
public class PayCashFreeSession {
    public Activity activity;
    public PayResultCallback resultCallback;
    public OrderCashfreeResponse orderResponse;
    public CashFreePayType payType;
    public String themeColor;
    public String buttonTextColor;

    /**
     * Puts the order's non-empty fields under Cashfree's parameter names.
     */
    public void fillParams(HashMap<String, String> map) {
        // Without an order the map is left as it was.
        if (orderResponse == null) {
            return;
        }
        put(map, "appId", orderResponse.getAppId());
        put(map, "orderId", orderResponse.getOrderId());
        put(map, "orderAmount", orderResponse.getOrderAmount());
        put(map, "customerName", orderResponse.getCustomerName());
        put(map, "customerPhone", orderResponse.getCustomerPhone());
        put(map, "customerEmail", orderResponse.getCustomerEmail());
        put(map, "notifyUrl", orderResponse.getNotifyUrl());
    }

    private static void put(HashMap<String, String> map, String key, String value) {
        // TextUtils.isEmpty covers both null and the empty string, so such a field is skipped and
        // any value already under that key survives.
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    public void reportError(String msg, int code) {
        // Errors are dropped when no callback is set; otherwise the code and msg become a
        // PayError.
        if (resultCallback != null) {
            resultCallback.onError(new PayError(code, msg));
        }
    }
}

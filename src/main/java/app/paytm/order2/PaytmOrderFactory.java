/*
 * Copies the fields of an OrderPaytmResponse into a map keyed by Paytm parameter names and builds
 * a PaytmOrder from five of those entries. The map lives on the factory and is never cleared. A
 * second call on the same factory therefore keeps any earlier value whose new field is empty.
 */
package app.paytm.order2;

import android.text.TextUtils;

import com.lanreza.paysdk.inpay.paytm.network.response.OrderPaytmResponse;
import com.paytm.pgsdk.PaytmOrder;

import java.util.HashMap;

/**
 * 根据订单参数构建 PaytmOrder
 */
public class PaytmOrderFactory {
    /**
     * Public, so callers can read the full parameter set, including keys such as CHECKSUMHASH that
     * the PaytmOrder constructor does not take.
     */
    public HashMap<String, String> paramMap;

    public PaytmOrderFactory() {
        paramMap = new HashMap<>();
    }

    /**
     * A null argument throws NullPointerException at the first getter.
     */
    public PaytmOrder buildPaytmOrder(OrderPaytmResponse paymentOrderEntity) {
        if (!TextUtils.isEmpty(paymentOrderEntity.getWebSite())) {
            paramMap.put("WEBSITE",paymentOrderEntity.getWebSite());
        }

        if (!TextUtils.isEmpty(paymentOrderEntity.getIndustryTypeId())) {
            paramMap.put("INDUSTRY_TYPE_ID",paymentOrderEntity.getIndustryTypeId());
        }

        if (!TextUtils.isEmpty(paymentOrderEntity.getMid())) {
            paramMap.put("MID", paymentOrderEntity.getMid());
        }

        if (!TextUtils.isEmpty(paymentOrderEntity.getOrderId())) {
            paramMap.put("ORDER_ID", paymentOrderEntity.getOrderId());
        }

        if (!TextUtils.isEmpty(paymentOrderEntity.getUid())) {
            paramMap.put("CUST_ID", paymentOrderEntity.getUid());
        }

        if (!TextUtils.isEmpty(paymentOrderEntity.getChannelId())) {
            paramMap.put("CHANNEL_ID", paymentOrderEntity.getChannelId());
        }

        if (!TextUtils.isEmpty(paymentOrderEntity.getMobileNo())) {
            paramMap.put("MOBILE_NO", paymentOrderEntity.getMobileNo());
        }

        if (!TextUtils.isEmpty(paymentOrderEntity.getPayAmount())) {
            paramMap.put("TXN_AMOUNT", paymentOrderEntity.getPayAmount());
        }

        if (!TextUtils.isEmpty(paymentOrderEntity.getCheckSum())) {
            paramMap.put("CHECKSUMHASH", paymentOrderEntity.getCheckSum());
        }

        if (!TextUtils.isEmpty(paymentOrderEntity.getCallbackUrl())) {
            paramMap.put("CALLBACK_URL", paymentOrderEntity.getCallbackUrl());
        }

        // This entry is put even when the token is null or empty, unlike the fields above.
        paramMap.put("TXN_TOKEN", paymentOrderEntity.getToken());

        // Keys that were never put give null here; e.g. an empty callback URL on a fresh factory
        // passes null as the last argument.
        return new PaytmOrder(paramMap.get("ORDER_ID"), paramMap.get("MID"), paramMap.get("TXN_TOKEN"), paramMap.get("TXN_AMOUNT"), paramMap.get("CALLBACK_URL"));
    }
}

/*
 * Copies a pay order's fields, the chosen payment channel and the device advertising id into a
 * sorted parameter map that the caller supplies. A null order leaves the map untouched. Otherwise
 * the core fields are always put, and the optional ones only when they are non-empty.
 */
package pay.util;

import android.text.TextUtils;

import com.lanreza.paysdk.pay.model.PayOrder;

import java.util.TreeMap;

import app.pay.class_.DeviceInfo;
import app.pay.class_.PayLog;

public class OrderUtil {

    public static final PayLog.LogTag LOG = new PayLog.LogTag("OrderUtil");

    /**
     * The caller owns params, and entries are added or overwritten but never removed, so keys left
     * over from an earlier fill stay in the map.
     */
    public static void fillOrderParams(PayOrder payOrder, PaymentEvents.PaymentTarget target,
                                       String payType, TreeMap<String, String> params) {
        if (null != payOrder) {
            // These eight keys are put even when a getter returns null, and the amount is turned
            // into text with String.valueOf.
            params.put("m_order_id", payOrder.getmOrderId());
            params.put("uid", payOrder.getUid());
            params.put("pay_amount", String.valueOf(payOrder.getPayAmount()));
            params.put("client_type", payOrder.getClientType());
            params.put("callback_url", payOrder.getCallbackUrl());
            params.put("pay_type", payType);
            params.put("mid", payOrder.getMid());
            params.put("checksum", payOrder.getChecksum());

            if (!TextUtils.isEmpty(payOrder.getUnit())) {
                params.put("unit", payOrder.getUnit());
            }

            // Only one phone key is sent: phone_number wins, and vdm_phone_number is used only
            // when phone_number is empty.
            if (!TextUtils.isEmpty(payOrder.getPhoneNumber())) {
                params.put("phone_number", payOrder.getPhoneNumber());
            } else if (!TextUtils.isEmpty(payOrder.getVdmPhoneNumber())) {
                params.put("vdm_phone_number", payOrder.getVdmPhoneNumber());
            }

            if (!TextUtils.isEmpty(payOrder.getChannelId())) {
                params.put("channel_id", payOrder.getChannelId());
            }

            if (!TextUtils.isEmpty(payOrder.getOrderName())) {
                params.put("order_name", payOrder.getOrderName());
            }

            if (!TextUtils.isEmpty(payOrder.getCountry())) {
                params.put("location", payOrder.getCountry());
            }

            if (null != target) {
                params.put("pay_channel", target.getPayChannel());
                // Net banking sends netBankingDetail, wallets and UPI send no detail at all, and
                // any other channel sends payDetail.
                if (PaymentEvents.PaymentTarget.ChannelType.NET_BANKING.value.equals(target.getPayChannel())) {
                    params.put("pay_channel_detail", target.netBankingDetail);
                } else if (!PaymentEvents.PaymentTarget.ChannelType.WALLETS.value.equals(target.getPayChannel())
                        && !PaymentEvents.PaymentTarget.ChannelType.UPI.value.equals(target.getPayChannel())) {
                    params.put("pay_channel_detail", target.payDetail);
                }
            }

            // Read from the static DeviceInfo field at call time, logged, and added only when it
            // is non-empty.
            final String gaid = DeviceInfo.gaid;
            PayLog.info(LOG, "gaid:" + gaid);
            if (!TextUtils.isEmpty(gaid)) {
                params.put("gaid", gaid);
            }
        }
    }
}

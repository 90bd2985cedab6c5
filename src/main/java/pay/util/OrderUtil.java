package pay.util;

import android.text.TextUtils;

import com.lanreza.paysdk.pay.model.PayOrder;

import java.util.TreeMap;

import app.pay.class_.DeviceInfo;
import app.pay.class_.PayLog;

public class OrderUtil {

    public static final PayLog.LogTag LOG = new PayLog.LogTag("OrderUtil");

    /**
     * A null order leaves the map unchanged. Required fields are put even when their values are
     * null.
     */
    public static void fillOrderParams(PayOrder payOrder, BasePaymentTask.PaymentTarget callback,
                                       String payType, TreeMap<String, String> treeMap) {
        if (null != payOrder) {
            treeMap.put("m_order_id", payOrder.getmOrderId());
            treeMap.put("uid", payOrder.getUid());
            treeMap.put("pay_amount", String.valueOf(payOrder.getPayAmount()));
            treeMap.put("client_type", payOrder.getClientType());
            treeMap.put("callback_url", payOrder.getCallbackUrl());
            treeMap.put("pay_type", payType);
            treeMap.put("mid", payOrder.getMid());
            treeMap.put("checksum", payOrder.getChecksum());

            if (!TextUtils.isEmpty(payOrder.getUnit())) {
                treeMap.put("unit", payOrder.getUnit());
            }

            // Only one phone key is sent, and phone_number wins over vdm_phone_number.
            if (!TextUtils.isEmpty(payOrder.getPhoneNumber())) {
                treeMap.put("phone_number", payOrder.getPhoneNumber());
            } else if (!TextUtils.isEmpty(payOrder.getVdmPhoneNumber())) {
                treeMap.put("vdm_phone_number", payOrder.getVdmPhoneNumber());
            }

            if (!TextUtils.isEmpty(payOrder.getChannelId())) {
                treeMap.put("channel_id", payOrder.getChannelId());
            }

            if (!TextUtils.isEmpty(payOrder.getOrderName())) {
                treeMap.put("order_name", payOrder.getOrderName());
            }

            // The country is sent under the key "location".
            if (!TextUtils.isEmpty(payOrder.getCountry())) {
                treeMap.put("location", payOrder.getCountry());
            }

            // For pay_channel_detail, net banking sends netBankingDetail, wallets and UPI send
            // none, and every other channel sends payDetail.
            if (null != callback) {
                treeMap.put("pay_channel", callback.getPayChannel());
                if (BasePaymentTask.PaymentTarget.ChannelType.NET_BANKING.value.equals(callback.getPayChannel())) {
                    treeMap.put("pay_channel_detail", callback.netBankingDetail);
                } else if (!BasePaymentTask.PaymentTarget.ChannelType.WALLETS.value.equals(callback.getPayChannel())
                        && !BasePaymentTask.PaymentTarget.ChannelType.UPI.value.equals(callback.getPayChannel())) {
                    treeMap.put("pay_channel_detail", callback.payDetail);
                }
            }

            final String gaid = DeviceInfo.gaid;
            PayLog.info(LOG, "gaid:" + gaid);
            // gaid is sent only when it is not empty.
            if (!TextUtils.isEmpty(gaid)) {
                treeMap.put("gaid", gaid);
            }
        }
    }
}

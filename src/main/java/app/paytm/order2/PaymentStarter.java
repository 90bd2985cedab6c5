/*
 * Turns a placed Paytm or Cashfree order into one event named pay_order_transaction, sent through
 * LogReporter. The two response overloads take the order id and phone out of their response type
 * and forward them to the string overload. That overload gathers fields from the PayOrder, the
 * optional PaymentTarget and the optional PayTask. No state is kept, and each call logs at most
 * once.
 */
package app.paytm.order2;

import android.app.Activity;

import com.lanreza.paysdk.inpay.cashfree.network.response.OrderCashfreeResponse;
import com.lanreza.paysdk.inpay.paytm.network.response.OrderPaytmResponse;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;

import app.log.this_.for_.LogReporter;
import do_.do_.do_.this_.payment.task.PayTask;
import pay.util.PaymentEvents;

/**
 * 上报 Paytm 与 Cashfree 订单交易事件
 */
public class PaymentStarter extends PaymentEvents {
    //上报订单交易事件，缺少订单、下单结果或 Activity 时不上报
    public static void startPayment(Activity activity, PayOrder payOrder, OrderPaytmResponse paymentOrderEntity, PaymentTarget paymentTarget, PayTask payTask) {
        // A null Paytm result logs nothing; otherwise its mobile number is used as the phone.
        if (paymentOrderEntity != null) {
            startPayment(activity, payOrder, paymentOrderEntity.getOrderId(), paymentOrderEntity.getMobileNo(), paymentTarget, payTask);
        }
    }

    //上报 Cashfree 订单交易事件
    public static void startPayment(Activity activity, PayOrder payOrder, OrderCashfreeResponse paymentOrderEntity, PaymentTarget paymentTarget, PayTask payTask) {
        // Works like the Paytm overload, but the phone comes from the Cashfree customer phone.
        if (paymentOrderEntity != null) {
            startPayment(activity, payOrder, paymentOrderEntity.getOrderId(), paymentOrderEntity.getCustomerPhone(), paymentTarget, payTask);
        }
    }

    public static void startPayment(Activity activity, PayOrder payOrder, String orderId, String phone, PaymentTarget paymentTarget, PayTask payTask) {
        if (payOrder == null || activity == null) {
            return;
        }
        // When no PaymentTarget is given, empty strings rather than null are logged for these four
        // target fields.
        String type = "";
        String orderName = "";
        String orderCode = "";
        String orderLevel = "";
        if (paymentTarget != null) {
            type = paymentTarget.getPayTypeName();
            orderName = paymentTarget.orderName;
            orderCode = paymentTarget.orderCode;
            // The level is converted to text, e.g. 2 becomes "2".
            orderLevel = String.valueOf(paymentTarget.level);
        }
        // With no PayTask, both stay null and getPayType receives null for each.
        PaymentOption paymentOption = null;
        String tokenId = null;
        if (payTask != null) {
            paymentOption = payTask.paymentOption;
            tokenId = payTask.tokenId;
        }
        // The event name is followed by the uid and then by alternating key and value arguments,
        // and the uid is also repeated under the key uid.
        LogReporter.getInstance().logEvent(activity,
                "pay_order_transaction", payOrder.getUid(),
                "game_pay_mid", payOrder.getMid(),
                "m_order_id", payOrder.getmOrderId(),
                "order_id", orderId,
                "uid", payOrder.getUid(),
                "user_source", payOrder.getUserSource(),
                "pay_channel", payOrder.getPayType(paymentOption, tokenId),
                "phone", phone,
                "pay_sdk_anm", "pay_sdk",
                "pay_type_name", type,
                "pay_order_name", orderName,
                "pay_order_code", orderCode,
                "pay_order_level", orderLevel);
    }
}

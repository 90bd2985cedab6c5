/*
 * Wraps one PayController and drives a payment through it. setup attaches the order with its user
 * source and token, and startTask picks or reuses a PayChannel and starts the payment.
 * handleResult forwards activity results to that channel, and release frees the channel and drops
 * the activity references. The channel is created on the first task that gets past checkPayType
 * and is reused for later tasks of the same controller. The class also stores the vdm login and
 * PAN card listeners in the shared ListenerHolder and reports button click and delivery events
 * through LogReporter.
 */
package pay.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanreza.paysdk.PanCardInfoListener;
import com.lanreza.paysdk.PayConfig;
import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.VdmLoginTokenListener;
import com.lanreza.paysdk.pay.IPayAdapterFactory;
import com.lanreza.paysdk.pay.model.PayOrder;

import app.log.this_.for_.LogReporter;
import app.pay.class_.ListenerHolder;
import app.pay.class_.PayLog;
import do_.do_.do_.this_.payment.PayController;
import do_.do_.do_.this_.payment.task.PayChannel;
import do_.do_.do_.this_.payment.task.PayTask;
import do_.do_.do_.this_.payment.task.UnsupportedPayChannel;
import pay.sdk.core.impl.paytype.PayTypeFactory;

/**
 * One payment session: the controller of one order, registered in PayServiceNative under its
 * order id.
 */
public class PayService {
    public static final PayLog.LogTag logger = new PayLog.LogTag("PayService");

    public PayController payController;

    public PayService(Activity activity, PayConfig config) {
        payController = new PayController(activity, config);
    }

    public static boolean isUiThread() {
        // A thread without a Looper gets null here, so the result is false for it.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Hands the order to the controller; registration is left to the caller.
     */
    public void setup(PayOrder order, String userSource, String token) {
        if (order != null) {
            order.setUserSource(userSource);
            order.setToken(token);
        }
        // A null order is still stored, which clears any order set before.
        payController.order = order;
    }

    /**
     * Checks the pay type, creates the channel for it on the first task, then starts the payment.
     */
    public void startTask(PayTask task) {
        PayController controller = payController;
        // The task becomes current before checkPayType runs and stays current even when the call
        // stops there.
        controller.currentTask = task;
        // When checkPayType returns true, the call ends without creating a channel or starting the
        // payment.
        if (controller.checkPayType(task)) {
            return;
        }
        if (controller.channel == null) {
            // checkPayType has passed: either the option's pay type is supported, or the one it
            // resolved instead was stored as the order's selected pay type.
            String payType = controller.order.getPayType(task.paymentOption, task.tokenId);
            if (!PayTypeFactory.isSupported(controller.order.getCountry(), payType)) {
                payType = controller.order.getSelectPayType();
            }
            PayChannel channel = null;
            // Factories are asked in PaySdk's registration order and the first non-null channel
            // wins. For example, with two factories where only the second builds a channel for
            // payType, the second one's channel is used.
            for (IPayAdapterFactory factory : PaySdk.getSupportPayAdapter()) {
                channel = factory.createPayOrderImpl(controller.activity, controller.taskCallback, payType);
                if (channel != null) {
                    break;
                }
            }
            if (channel == null) {
                // This fallback means startPay always has a channel, even for a pay type no
                // factory builds.
                channel = new UnsupportedPayChannel(controller.activity, controller.taskCallback);
            }
            controller.channel = channel;
        }
        controller.status = 1;
        controller.startPay(task);
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        PayChannel channel = payController.channel;
        if (channel != null) {
            // Results that arrive before any channel exists are dropped.
            channel.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void release() {
        if (payController.channel != null) {
            payController.channel.release();
        }
        // The controller and its phoneFallback stop holding the activity after release.
        payController.activity = null;
        if (payController.phoneFallback != null) {
            payController.phoneFallback.activity = null;
        }
    }

    public void setVdmLoginListener(VdmLoginTokenListener listener) {
        // The listener is stored in the shared ListenerHolder instance, so a later call from any
        // session replaces it.
        ListenerHolder.instance.loginTokenListener = listener;
    }

    public void setPanCardInfoListener(PanCardInfoListener listener) {
        ListenerHolder.instance.panCardListener = listener;
    }

    public static void payBtnClickReport(Activity activity, String mid, String uid, String orderId) {
        // uid is given both as the event's user argument and as a field, and the fields follow as
        // name and value pairs.
        LogReporter.getInstance().logEvent(activity, "pay_btn_click", uid,
                "game_pay_mid", mid,
                "uid", uid,
                "m_order_id", orderId);
    }

    public static void paySucIssuedReport(Activity activity, String mid, String uid, String orderId, String channel) {
        LogReporter.getInstance().logEvent(activity, "pay_suc_issued", uid,
                "game_pay_mid", mid,
                "uid", uid,
                "m_order_id", orderId,
                "pay_channel", channel);
    }
}

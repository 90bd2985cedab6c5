/*
 * Drives one payment order from checks to channel start: it confirms an order exists, that its pay
 * type is supported for its country, and that a phone number is present when the country needs
 * one, then hands the order and task to the current PayChannel. Channel outcomes come back through
 * taskCallback, which reports the event, resets status to -1 and forwards the result to the
 * PayServiceListener, and for errors also to the current task. When a "vdm" user has no phone
 * number, checkPhoneNumber starts an asynchronous request whose answer arrives in phoneCallback,
 * which stores it on the order and calls startPay again with currentTask. order and channel are
 * public fields set from outside; when either is null the checks report an error instead of
 * paying.
 */
package do_.do_.do_.this_.payment;

import android.app.Activity;
import android.text.TextUtils;

import com.lanreza.paysdk.PayConfig;
import com.lanreza.paysdk.PayServiceListener;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;

import pay.sdk.core.impl.network.request.PhoneRequest;
import do_.do_.do_.this_.payment.task.PayChannel;
import do_.do_.do_.this_.payment.task.PayTask;
import do_.do_.do_.this_.payment.task.PhoneFallback;
import do_.do_.do_.this_.payment.task.PhoneNumberCallback;
import pay.sdk.core.impl.paytype.PayTypeFactory;
import pay.util.PaymentEvents;

/**
 * 支付流程入口
 */
public class PayController {
    /**
     * Order being paid; each check starts by verifying it is non-null, and listener callbacks fire
     * only while it is set.
     */
    public PayOrder order;
    public Activity activity;
    public PayServiceListener listener;
    public PhoneFallback phoneFallback;
    public PayChannel channel;
    /**
     * 结果回调监听
     */
    public PayResultCallback taskCallback = new PayResultCallback() {
        // Each outcome passes its own result code and the current task's target to the event
        // report, and puts status back to -1 because the flow has ended; cancel, success and
        // pending notify only the listener, not the task.
        @Override
        public void onCancel() {
            PaymentEvents.reportResult(activity, order, 3, null,
                    PaymentEvents.PaymentTarget.of(currentTask), currentTask);
            status = -1;
            if (listener != null && order != null) {
                listener.onBackPressedCancel(order.getmOrderId());
            }
        }

        @Override
        public void onSuccess() {
            PaymentEvents.reportResult(activity, order, 1, null,
                    PaymentEvents.PaymentTarget.of(currentTask), currentTask);
            status = -1;
            if (listener != null && order != null) {
                listener.onPaySuccess(order.getmOrderId());
            }
        }

        @Override
        public void onError(PayError error) {
            PaymentEvents.reportResult(activity, order, 2, error,
                    PaymentEvents.PaymentTarget.of(currentTask), currentTask);
            status = -1;
            if (listener != null && order != null) {
                listener.onPayError(order.getmOrderId(), error);
            }
            // Errors also reach the task, so the task's listener gets onError followed by
            // onCleanup.
            if(currentTask != null){
                currentTask.onError(error.getMsg());
            }
        }

        @Override
        public void onPending(String message) {
            // Pending carries no PayError of its own, so the message is wrapped as a SERVER_ERROR
            // for the event report, while the listener receives the raw message.
            PaymentEvents.reportResult(activity, order, 4, new PayError(PayError.SERVER_ERROR, message),
                    PaymentEvents.PaymentTarget.of(currentTask), currentTask);
            status = -1;
            if (listener != null && order != null) {
                listener.onTranPending(order.getmOrderId(), message);
            }
        }

        @Override
        public void onFailure(PayError error) {
            // Channel-level failures go through reportFailure rather than reportResult, but notify
            // the listener and task the same way onError does.
            PaymentEvents.reportFailure(activity, order, error,
                    PaymentEvents.PaymentTarget.of(currentTask), currentTask);
            status = -1;
            if (listener != null && order != null) {
                listener.onPayError(order.getmOrderId(), error);
            }
            if (currentTask != null) {
                currentTask.onError(error.getMsg());
            }
        }
    };

    /**
     * 异步获取手机号，以防有些用户手机号为空的情况，可以获取到手机号
     */
    public PhoneCallback phoneCallback = new PhoneCallback() {
        @Override
        public void onPhoneNumber(String phoneNumber) {
            // An empty number ends the flow with a logic error instead of resuming the payment.
            if (TextUtils.isEmpty(phoneNumber)) {
                reportError("PayOrderImpl: the phone number get err from server.");
                return;
            }
            if (order != null) {
                order.setVdmPhoneNumber(phoneNumber);
                // The default number handed out by PhoneFallback marks the phone as not real, so
                // both a server answer and the default one let the payment continue.
                if ("7777777777".equals(phoneNumber)) {//默认号码，非真实号码
                    order.setRealPhone(false);
                } else {
                    order.setRealPhone(true);
                }
            }
            // Re-enters startPay with the task that was waiting; checkPhoneNumber now finds the
            // stored number and lets the channel start.
            startPay(currentTask);
        }
    };

    /** 支付状态，-1:已结束 */
    public int status = -1;
    /**
     * Task whose result is being reported; it is read by every callback and may be null, in which
     * case only the listener is told.
     */
    public PayTask currentTask;

    // 定义构造方法|initialization 初始化
    public PayController(Activity currentActivity, PayConfig config) {
        // With a null config, activity, listener and phoneFallback stay null, so later reportError
        // calls only reset status and notify no one.
        if (config == null) {
            return;
        }
        this.activity = currentActivity;
        this.listener = config.getPayServiceListener();
        this.phoneFallback = new PhoneFallback(currentActivity, phoneCallback);
    }

    /**
     * The event report, listener and task are told only when both listener and order exist;
     * otherwise the only effect is the status reset.
     */
    public final void reportError(String msg) {
        status = -1;
        if (listener != null && order != null) {
            PayError error = new PayError(PayError.LOGIC_ERROR, msg);
            PaymentEvents.reportFailure(activity, order, error, PaymentEvents.PaymentTarget.of(currentTask), currentTask);
            listener.onPayError(order.getmOrderId(), error);
            if (currentTask != null) {
                currentTask.onError(msg);
            }
        }
    }

    /**
     * Returns true when the order is missing, meaning the caller should stop; the error has
     * already been reported by then.
     */
    public final boolean checkOrderPresent() {
        if (null == order) {
            reportError("PayOrderImpl: the PayOrder obj is null.");
            return true;
        }
        return false;
    }

    /**
     * 开始支付|run Task 运行任务
     */
    public final void startPay(PayTask task) {
        // True means stop: either an error was reported or a phone lookup is in flight and will
        // call startPay again.
        if (checkPhoneNumber()) {
            return;
        }
        if (channel== null) {
            reportError("PayOrderImpl the mPayCashFreeOrderImpl obj is null");
            return;
        }
        channel.startChannel(order, task);
        PaymentEvents.reportStart(activity, order, PaymentEvents.PaymentTarget.of(task), task);
    }

    /**
     * 检查是否需要手机号
     */
    public final boolean checkPhoneNumber() {
        if (checkOrderPresent()) {
            return true;
        }
        // Countries that need no phone number skip the rest of the check.
        if(!PayTypeFactory.needsPhoneNumber(order.getCountry())){
            return false;
        }
        String phoneNumber = order.getPhoneNumber();
        String vdmPhoneNumber = order.getVdmPhoneNumber();

        // Either the caller-supplied number or one fetched earlier is enough to continue.
        if (!TextUtils.isEmpty(phoneNumber) || !TextUtils.isEmpty(vdmPhoneNumber)) {
            return false;
        }
        // Only users whose source is "vdm" can have the number fetched; any other source fails
        // here.
        if(!"vdm".equals(order.getUserSource())){
            reportError("PayOrderImpl: the phone number can not be empty.");
            return true;
        }
        if (TextUtils.isEmpty(order.getToken())) {
            reportError("PayOrderImpl: if the userId from vdm, the token can not be empty.");
            return true;
        }
        // Returns true even after starting the request, so the caller stops now and the payment
        // resumes in phoneCallback; a failed or empty server answer still resumes it with the
        // default number.
        if (phoneFallback != null) {
            PhoneRequest.create(phoneFallback.activity, order.getMid(), order.getUid(), order.getToken(),
                    new PhoneNumberCallback(phoneFallback)).execute();
        } else {
            reportError("PayOrderImpl: mOrderPhoneImpl can not be empty.");

        }
        return true;
    }


    /**
     * 检查支付方式
     */
    public final boolean checkPayType(PayTask task) {
        if (checkOrderPresent()) {
            return true;
        }
        String payType = null;
        String mid = null;
        String country = null;
        String channelId = null;
        if(order != null){
            mid = order.getMid();
            country = order.getCountry();
            // The pay type is first derived from the order using this task's payment option and
            // token id.
            payType = order.getPayType(task.paymentOption, task.tokenId);
            channelId = order.getChannelId();
        }
        // If the country does not support that pay type, PayTypeFactory resolves one from mid,
        // country, channel id and task; a supported result replaces the order's pay type, and an
        // unsupported one stops the flow with an error.
        if (!PayTypeFactory.isSupported(country, payType)) {
            String resolvedPayType = PayTypeFactory.resolvePayType(mid, country, channelId, task);

            if (!PayTypeFactory.isSupported(country, resolvedPayType)) {
                reportError("PayOrderImpl: the payType obj is error. :" + resolvedPayType);
                return true;
            }
            if (order != null) {
                order.setPayType(resolvedPayType);
            }
        }
        return false;
    }
}

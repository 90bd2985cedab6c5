/*
 * Describes one payment attempt and carries it through the service session for its order id.
 * attach (or startSimplePay) stores the listener, registers a lifecycle observer, fires onStart,
 * then looks up the PayService session, sets its payment option and calls startTask. The payment
 * itself happens in runTask, reached through onPayOrderFinish: it re-fetches the session, runs the
 * controller's pay-type and phone checks, and calls the channel method that matches the task's
 * type. Errors, request completion and order completion are logged and forwarded to the attached
 * listener, with errors and request completion followed by onCleanup.
 */
package do_.do_.do_.this_.payment.task;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.impl.pay.PayTaskLifecycleObserver;
import com.lanreza.paysdk.pay.model.PaymentOption;

import pay.sdk.core.PayService;
import do_.do_.do_.this_.payment.PayController;
import do_.do_.do_.this_.payment.PayTaskListener;
import pay.util.PaymentEvents.PaymentTarget.PayMode;
import app.pay.class_.PayLog;

/**
 * 使用PayTask提交订单和保存paytype
 */
public abstract class PayTask extends PayTaskListener {

    /**
     * Card payment carrying either raw card fields or a saved card id; the full constructor marks
     * the option as CARD, while the empty one leaves paymentOption unset.
     */
    public static class CardPayTask extends PayTask {
        public String cardNumber = null;

        public String expiryMonth = null;

        public String expiryYear = null;

        public String cardHolder = null;

        public String cvv = null;

        public String savedCardId = null;

        public boolean saveCard;

        public CardPayTask() {

        }

        public CardPayTask(String cardNumber, String expiryMonth, String expiryYear, String cardHolder, String cvv) {
            this.cardNumber = cardNumber;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
            this.cardHolder = cardHolder;
            this.cvv = cvv;
            this.paymentOption = PaymentOption.CARD;
        }

        @Override
        public void attach(String orderId, PayTaskListener listener, LifecycleOwner lifecycleOwner) {
            // super.attach runs first, so onStart fires before orderId is set and before the
            // session is looked up.
            super.attach(orderId, listener, lifecycleOwner);
            this.orderId = orderId;
            // Tasks find their session by order id, so an id the service does not hold makes the
            // task report an error without starting.
            PayService payService = PayServiceNative.getSession(orderId);

            if (payService != null) {
                // The session's option is forced to CARD, whatever paymentOption this object
                // holds.
                PayServiceNative.getInstance().setPaymentOption(orderId, PaymentOption.CARD);
                payService.startTask(this);
            } else {
                onError("card task payService is null");
            }
        }

        @Override
        public void runTask() {
            // runTask re-reads orderId and the session instead of keeping references, so a session
            // that has gone away ends the task with onError.
            if (TextUtils.isEmpty(orderId)) {
                onError("card task orderId is null");
                return;
            }

            PayService payService = PayServiceNative.getSession(orderId);
            if (payService == null) {
                onError("card task payService is null");
                return;
            }

            PayController controller = payService.payController;
            // With no controller or no order, runTask returns without notifying anyone.
            if (controller != null && controller.order != null) {
                // Pay type is checked before the phone number; a check returning true has already
                // reported an error or, for the phone, started a lookup that resumes through
                // startPay.
                if (!controller.checkPayType(this) && !controller.checkPhoneNumber()) {

                    PayChannel channel = controller.channel;
                    if (channel == null) {
                        // A missing channel is reported through the controller, so the service
                        // listener and this task's onError both hear of it when listener and order
                        // are set.
                        controller.reportError("PayOrderImpl the mPayTypeOrderImpl obj is null");
                        return;
                    }
                    channel.payByCard(this);
                }
            }
        }

    }

    /**
     * Simple payment with no token; its option is set in the constructor, and it is started
     * through startSimplePay rather than an attach override.
     */
    public static class SimplePayTask extends PayTask {

        public SimplePayTask() {
            this.paymentOption = PaymentOption.SimplePay;
        }

        public void startSimplePay(String orderId) {
            // Passes a null listener and lifecycle owner, so onStart only logs, no observer is
            // registered and later errors reach no listener.
            super.attach(orderId, null, null);
            this.orderId = orderId;
            PayService payService = PayServiceNative.getSession(orderId);

            if (payService != null) {
                PayServiceNative.getInstance().setPaymentOption(this.orderId, PaymentOption.SimplePay);
                payService.startTask(this);
            } else {
                onError("simple task payService is null");
            }
        }

        @Override
        public void runTask() {
            if (TextUtils.isEmpty(orderId)) {
                onError("simple task orderId is null");
                return;
            }

            PayService payService = PayServiceNative.getSession(orderId);
            if (payService == null) {
                onError("simple task payService is null");
                return;
            }

            PayController controller = payService.payController;
            if (controller != null && controller.order != null) {
                if (!controller.checkPayType(this) && !controller.checkPhoneNumber()) {
                    PayChannel channel = controller.channel;
                    if (channel == null) {
                        controller.reportError("PayOrderImpl the mPayOrderImpl obj is null");
                        return;
                    }
                    channel.payBySimple(this);
                }
            }
        }
    }

    /**
     * UPI payment identified by a token id and channel mode; as with the card task, attach forces
     * the session option to UPI.
     */
    public static class UpiPayTask extends PayTask {

        /** 渠道Mode */
        public PayMode paymode;

        public UpiPayTask() {
        }

        public UpiPayTask(String tokenId, PayMode paymode) {
            this.tokenId = tokenId;
            this.paymode = paymode;
            this.paymentOption = PaymentOption.UPI;
        }

        @Override
        public void attach(String orderId, PayTaskListener listener, LifecycleOwner lifecycleOwner) {
            super.attach(orderId, listener, lifecycleOwner);
            this.orderId = orderId;
            PayService payService = PayServiceNative.getSession(orderId);

            if (payService != null) {
                PayServiceNative.getInstance().setPaymentOption(this.orderId, PaymentOption.UPI);
                payService.startTask(this);
            } else {
                onError("upi task payService is null");
            }
        }

        @Override
        public void runTask() {
            if (TextUtils.isEmpty(orderId)) {
                onError("upi task orderId is null");
                return;
            }

            PayService payService = PayServiceNative.getSession(orderId);
            if (payService == null) {
                onError("upi task payService is null");
                return;
            }

            PayController controller = payService.payController;
            if (controller != null && controller.order != null) {
                if (!controller.checkPayType(this) && !controller.checkPhoneNumber()) {
                    PayChannel channel = controller.channel;
                    if (channel == null) {
                        controller.reportError("PayOrderImpl the mPayOrderImpl obj is null");
                        return;
                    }
                    channel.payByUpi(this);
                }
            }
        }
    }

    /**
     * Payment through a listed channel option; unlike the other tasks, attach passes this object's
     * own paymentOption to the session, which stays null when the empty constructor was used.
     */
    public static class OptionPayTask extends PayTask {

        /** 渠道Mode */
        public PayMode paymode;

        /** 渠道名称 */
        public String name;

        /** 渠道图标 */
        public String icon = null;

        public OptionPayTask() {

        }

        public OptionPayTask(String name, String tokenId, PaymentOption paymentOption, PayMode paymode,
                             String icon) {

            this.name = name;
            this.tokenId = tokenId;
            this.paymentOption = paymentOption;
            this.paymode = paymode;
            this.icon = icon;
        }

        @Override
        public void attach(String orderId, PayTaskListener listener, LifecycleOwner lifecycleOwner) {
            super.attach(orderId, listener, lifecycleOwner);
            this.orderId = orderId;
            PayService payService = PayServiceNative.getSession(orderId);

            if (payService != null) {
                PayServiceNative.getInstance().setPaymentOption(orderId, paymentOption);
                payService.startTask(this);
            } else {
                onError("option task payService is null");
            }
        }

        @Override
        public void runTask() {
            if (TextUtils.isEmpty(orderId)) {
                onError("option task orderId is null");
                return;
            }

            PayService payService = PayServiceNative.getSession(orderId);
            if (payService == null) {
                onError("option task payService is null");
                return;
            }

            PayController controller = payService.payController;
            if (controller != null && controller.order != null) {
                if (!controller.checkPayType(this) && !controller.checkPhoneNumber()) {
                    PayChannel channel = controller.channel;
                    if (channel == null) {
                        controller.reportError("PayOrderImpl the mPayTypeOrderImpl obj is null");
                        return;
                    }
                    channel.payByOption(this);
                }
            }
        }
    }
    /**
     * Used together with tokenId to derive the order's pay type in the controller's checkPayType.
     */
    public PaymentOption paymentOption;
    /** 订单号 */
    public String orderId;

    /** tokenId */
    public String tokenId;

    /**
     * Receives the forwarded lifecycle events; when null, events are only logged.
     */
    public PayTaskListener listener;

    public final PayLog.LogTag log = new PayLog.LogTag("PayTask");

    /**
     * 初始化数据
     *
     * @param orderId 订单号
     * @param lifecycleOwner Activity 或 Fragment
     */
    public void attach(String orderId, PayTaskListener listener, LifecycleOwner lifecycleOwner) {
        // The listener is stored before onStart so the start event can reach it; without a
        // lifecycle owner no observer is registered.
        this.listener = listener;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new PayTaskLifecycleObserver(this, lifecycleOwner));
        }
        onStart();
    }

    /**
     * 执行支付操作
     */
    public abstract void runTask();

    @Override
    public void onStart() {
        PayLog.debug(log, "onStart " + (this.listener != null));
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    @Override
    public void onError(String msg) {
        // Each error is followed by onCleanup, so the listener sees the task end right after
        // onError.
        PayLog.error(log, "onError :" + msg + ", " + (this.listener != null));
        if (this.listener != null) {
            this.listener.onError(msg);
            this.listener.onCleanup();
        }
    }

    @Override
    public void onRequestDone() {
        // Request completion also ends the task for the listener through onCleanup.
        PayLog.info(log, "onRequestFinish " + (this.listener != null));
        if (this.listener != null) {
            this.listener.onRequestDone();
            this.listener.onCleanup();
        }
    }

    @Override
    public void onPayOrderFinish() {
        PayLog.debug(log, "onPayOrderFinish " + (this.listener != null));
        if (this.listener != null) {
            this.listener.onPayOrderFinish();
        }
        // runTask runs even without a listener, and no onCleanup is sent here because the channel
        // call is only now being made.
        runTask();
    }
}

/*
 * Builds analytics events for the checkout and hands them to LogReporter. Page events look the
 * order up by id through PayServiceNative and carry the page name. Payment events turn the PayTask
 * into a PaymentTarget and flatten it, with the order's pay type, into key/value pairs; result and
 * error pairs are appended where given. Each event ends in report, which puts the order's four
 * identity fields in front of the pairs.
 */
package pay.util;

import android.app.Activity;
import android.text.TextUtils;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.log.this_.for_.LogReporter;
import app.pay.class_.PayLog;
import do_.do_.do_.this_.payment.task.PayTask;

/**
 * Reports the checkout's page and payment events through LogReporter. Every method tolerates a
 * null activity or order and then reports nothing.
 */
public class PaymentEvents {

    /**
     * Tag for the debug line written when an event is dropped.
     */
    public static final PayLog.LogTag LOG = new PayLog.LogTag("PaymentEvents");

    /**
     * The entry or page an event comes from.
     */
    public enum PaymentSource {
        /**
         * name() sends the constant's name as the pay_page value, so renaming a constant changes
         * the reported text.
         */
        UPI, WALLETS, NET_BANKING, CARD, CARD_OPTION, CARD_DETAIL, ADD_CARD, EDIT_CARD
    }

    /**
     * What a pay task pays with: the option, the chosen entry and where it was chosen.
     */
    public static class PaymentTarget {

        /**
         * Where the entry was chosen: on the home list or in a sub-list.
         */
        public enum PayMode {
            /**
             * level becomes pay_order_level; a task without a pay mode reports 0.
             */
            UPI_TARGET(1), LIST(2);

            public final int level;

            PayMode(int level) {
                this.level = level;
            }
        }

        /**
         * The pay_channel value sent with an order.
         */
        public enum ChannelType {
            /**
             * getPayChannel maps a payment option to one of these values, with SIMPLE_PAY as the
             * fallback.
             */
            CARD("card"), NET_BANKING("net_banking"), WALLETS("wallets"), UPI("upi"), SIMPLE_PAY("simple_pay");

            public final String value;

            ChannelType(String value) {
                this.value = value;
            }
        }

        public PaymentOption paymentOption;
        public String orderName;
        /**
         * For option and UPI tasks this is the task's tokenId, for card tasks the saved card id.
         */
        public String orderCode;
        public int level;
        public String netBankingDetail;
        public String payDetail;

        /**
         * Null for a null task.
         */
        public static PaymentTarget of(PayTask task) {
            if (task == null) {
                return null;
            }
            // Option and tokenId are taken first from any task, then each task kind overrides
            // fields. An option task adds its name and pay mode level. A UPI task reuses tokenId
            // as the name. A card task gets no level, so it reports 0.
            PaymentTarget target = new PaymentTarget();
            target.paymentOption = task.paymentOption;
            target.orderCode = task.tokenId;
            if (task instanceof PayTask.OptionPayTask) {
                PayTask.OptionPayTask optionTask = (PayTask.OptionPayTask) task;
                target.orderName = optionTask.name;
                target.level = optionTask.paymode == null ? 0 : optionTask.paymode.level;
            } else if (task instanceof PayTask.UpiPayTask) {
                PayTask.UpiPayTask upiTask = (PayTask.UpiPayTask) task;
                target.orderName = upiTask.tokenId;
                target.level = upiTask.paymode == null ? 0 : upiTask.paymode.level;
            } else if (task instanceof PayTask.CardPayTask) {
                PayTask.CardPayTask cardTask = (PayTask.CardPayTask) task;
                target.orderCode = cardTask.savedCardId;
                // An empty saved card id gives "new_card" and any other gives "saved_card", while
                // orderCode keeps the id, empty or not.
                target.payDetail = TextUtils.isEmpty(cardTask.savedCardId) ? "new_card" : "saved_card";
            } else {
                target.payDetail = "simple";
            }
            // Checked for every task kind after the branches, so any net-banking task also stores
            // its token here.
            if (PaymentOption.NET_BANKING == task.paymentOption) {
                target.netBankingDetail = task.tokenId;
            }
            return target;
        }

        public String getPayTypeName() {
            // Gives an empty string rather than null when there is no option.
            return paymentOption == null ? "" : paymentOption.getName();
        }

        public String getPayChannel() {
            // A null option, and any option other than the four listed, both report "simple_pay".
            if (paymentOption == null) {
                return ChannelType.SIMPLE_PAY.value;
            }
            switch (paymentOption) {
                case CARD:
                    return ChannelType.CARD.value;
                case NET_BANKING:
                    return ChannelType.NET_BANKING.value;
                case WALLETS:
                    return ChannelType.WALLETS.value;
                case UPI:
                    return ChannelType.UPI.value;
                default:
                    return ChannelType.SIMPLE_PAY.value;
            }
        }
    }

    /**
     * The main pay screen was shown.
     */
    public static void reportNativeShow(Activity activity, PayOrder order) {
        report(activity, "pay_native_show", order);
    }

    /**
     * Back was pressed on the main pay screen.
     */
    public static void reportNativeBack(Activity activity, PayOrder order) {
        report(activity, "pay_native_back", order);
    }

    /**
     * A home entry that opens a sub-screen was tapped.
     */
    public static void reportOptionClick(Activity activity, String orderId, PaymentSource source) {
        // An empty or unknown orderId gives a null order, so report drops the event.
        report(activity, "pay_option_click", findOrder(orderId), "pay_page", name(source));
    }

    /**
     * A sub-screen was left (its callers report it on back).
     */
    public static void reportPageLeave(Activity activity, String orderId, PaymentSource source) {
        report(activity, "pay_page_leave", findOrder(orderId), "pay_page", name(source));
    }

    /**
     * A sub-screen was shown (its callers report it in onCreate).
     */
    public static void reportPageShow(Activity activity, String orderId, PaymentSource source) {
        report(activity, "pay_page_show", findOrder(orderId), "pay_page", name(source));
    }

    /**
     * A payment channel was started for the task.
     */
    public static void reportStart(Activity activity, PayOrder order, PaymentTarget target, PayTask task) {
        // Sends only the target pairs, with no result or error.
        report(activity, "pay_channel_start", order, targetPairs(order, target, task));
    }

    /**
     * The payment's outcome: 1 success, 2 error, 3 cancel, 4 pending.
     */
    public static void reportResult(Activity activity, PayOrder order, int result, PayError error, PaymentTarget target, PayTask task) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and cannot add. For result
        // 3 with an error, the order is the ten target entries, then "pay_result","3", then
        // error_code and error_msg.
        List<Object> pairs = new ArrayList<>(Arrays.asList(targetPairs(order, target, task)));
        pairs.add("pay_result");
        pairs.add(String.valueOf(result));
        addError(pairs, error);
        report(activity, "pay_result", order, pairs.toArray());
    }

    /**
     * The channel or the pay logic failed.
     */
    public static void reportFailure(Activity activity, PayOrder order, PayError error, PaymentTarget target, PayTask task) {
        List<Object> pairs = new ArrayList<>(Arrays.asList(targetPairs(order, target, task)));
        addError(pairs, error);
        report(activity, "pay_failure", order, pairs.toArray());
    }

    public static PayOrder findOrder(String orderId) {
        // An empty id returns before PayServiceNative is used.
        if (TextUtils.isEmpty(orderId)) {
            return null;
        }
        return PayServiceNative.getInstance().getPayOrder(orderId);
    }

    public static String name(PaymentSource source) {
        return source == null ? "" : source.name();
    }

    public static Object[] targetPairs(PayOrder order, PaymentTarget target, PayTask task) {
        // A null task passes a null option and token to order.getPayType. A null target gives
        // empty strings for its four pairs, but a non-null target can still give a null orderName
        // or orderCode.
        PaymentOption option = task == null ? null : task.paymentOption;
        String tokenId = task == null ? null : task.tokenId;
        return new Object[]{
                "pay_channel", order == null ? "" : order.getPayType(option, tokenId),
                "pay_type_name", target == null ? "" : target.getPayTypeName(),
                "pay_order_name", target == null ? "" : target.orderName,
                "pay_order_code", target == null ? "" : target.orderCode,
                "pay_order_level", target == null ? "" : String.valueOf(target.level)};
    }

    /**
     * Nothing is added for a null error; the code is turned into text, while the message is added
     * as returned.
     */
    public static void addError(List<Object> pairs, PayError error) {
        if (error != null) {
            pairs.add("error_code");
            pairs.add(String.valueOf(error.getCode()));
            pairs.add("error_msg");
            pairs.add(error.getMsg());
        }
    }

    /**
     * One event with the order's fields followed by pairs (alternating keys and values).
     */
    public static void report(Activity activity, String action, PayOrder order, Object... pairs) {
        // Logged at debug level only, so a dropped event leaves no other trace.
        if (activity == null || order == null) {
            PayLog.debug(LOG, action + " not reported: no activity or order");
            return;
        }
        Object[] head = new Object[]{
                "game_pay_mid", order.getMid(),
                "m_order_id", order.getmOrderId(),
                "uid", order.getUid(),
                "user_source", order.getUserSource()};
        // copyOf pads the eight head entries with nulls up to the full length, then arraycopy
        // fills the tail with pairs. With ten target pairs this gives eighteen entries, the
        // order's fields first.
        Object[] all = Arrays.copyOf(head, head.length + pairs.length);
        System.arraycopy(pairs, 0, all, head.length, pairs.length);
        // The uid is also passed on its own, apart from the pairs.
        LogReporter.getInstance().logEvent(activity, action, order.getUid(), all);
    }
}

package pay.sdk.core.impl.paytype;

import android.app.Application;
import android.text.TextUtils;

import com.lanreza.paysdk.PayConstant;
import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.pay.IPayAdapterFactory;
import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.model.PaymentOptionInfo;

import do_.do_.do_.this_.payment.task.PayTask;

/**
 * Looks pay types up in the factories registered with PaySdk.
 */
public class PayTypeFactory {

    /**
     * Runs PaySdk.init once the app is known and no factory is registered yet.
     */
    public static void ensureInit() {
        Application app = PaySdk.getApp();
        if (app != null && PaySdk.getSupportPayAdapter().isEmpty()) {
            PaySdk.init(app);
        }
    }

    public static IPayAdapterFactory getFactory(String country) {
        for (IPayAdapterFactory factory : PaySdk.getSupportPayAdapter()) {
            if (factory.getCountry().equals(country)) {
                return factory;
            }
        }
        return null;
    }

    /**
     * The registered instance of the pay type, or null.
     */
    public static IPayType getPayType(String payType) {
        if (TextUtils.isEmpty(payType)) {
            return null;
        }
        for (IPayAdapterFactory factory : PaySdk.getSupportPayAdapter()) {
            IPayType type = factory.getPayType(payType);
            if (type != null) {
                return type;
            }
        }
        return null;
    }

    public static boolean isPaymentEnabled(String payType, PaymentOption option, String attribute) {
        IPayType type = getPayType(payType);
        return type != null && type.isSupportOption(option, attribute);
    }

    public static boolean isOptionAvailable(PayOrder order, PaymentOption option, String attribute) {
        return isPaymentEnabled(order.getPayType(option, attribute), option, attribute);
    }

    /**
     * The server's pay type for this option and attribute, then for the option alone, then the
     * order's pay type from the server, then the one the game selected.
     */
    public static String resolvePayType(PayOrder order, PaymentOption option, String attribute) {
        String payType = order.getExtPayType(new PaymentOptionInfo(option, attribute));
        if (TextUtils.isEmpty(payType)) {
            payType = order.getExtPayType(new PaymentOptionInfo(option, null));
        }
        if (TextUtils.isEmpty(payType)) {
            Object orderPayType = order.getExtInfo(PayConstant.KEY_ORDER_PAY_TYPE);
            payType = orderPayType != null ? String.valueOf(orderPayType) : null;
        }
        if (TextUtils.isEmpty(payType)) {
            payType = order.getSelectPayType();
        }
        return payType;
    }

    public static boolean needsPhoneNumber(String country) {
        IPayAdapterFactory factory = getFactory(country);
        return factory != null && factory.isNeedPhone();
    }

    public static boolean isSupported(String country, String payType) {
        IPayAdapterFactory factory = getFactory(country);
        return factory != null && factory.isSupportPayType(payType);
    }

    /**
     * A pay type of the country that supports the task's option and attribute, or null.
     */
    public static String resolvePayType(String mid, String country, String channelId, PayTask task) {
        IPayAdapterFactory factory = getFactory(country);
        if (factory == null || task == null) {
            return null;
        }
        IPayType type = factory.getSupportOptionPayType(task.paymentOption, task.tokenId);
        return type != null ? type.getName() : null;
    }
}

package pay.sdk.core.module.option;

import android.text.TextUtils;

import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.pay.IPayAdapterFactory;
import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.PayOrder;

import pay.sdk.core.impl.paytype.PayTypeFactory;

/**
 * Decides how an order's checkout opens: after the pay type request, or straight through a pay
 * type that opens by itself.
 */
public class PayOptionLogic {

    public PayOrder payOrder;
    public Callback listener;

    public PayOptionLogic(PayOrder payOrder, Callback listener) {
        this.payOrder = payOrder;
        this.listener = listener;
    }

    /**
     * True when a registered factory serves the country.
     */
    public static boolean isValidCountry(String country) {
        if (TextUtils.isEmpty(country)) {
            return false;
        }
        return PayTypeFactory.getFactory(country) != null;
    }

    /**
     * A message when the SDK is not initialised or a factory's environment check fails, else null.
     */
    public static String getErrorMessage() {
        if (PaySdk.getApp() == null) {
            return "PaySdk is not initialized, call PaySdk.init(application) first.";
        }
        for (IPayAdapterFactory factory : PaySdk.getSupportPayAdapter()) {
            if (!factory.checkEnvironmental()) {
                return "The pay environment of country " + factory.getCountry() + " is not ready.";
            }
        }
        return null;
    }

    public static IPayType getPayType(String payType) {
        return PayTypeFactory.getPayType(payType);
    }

    public static boolean isOpenPaySupported(String country, String payType) {
        return PayTypeFactory.isSupported(country, payType);
    }

    public void openPayType(String payType) {
        if (listener != null) {
            listener.onOpenPayType(payType);
        }
    }

    public interface Callback {
        /** The order's pay types are known: open the checkout. */
        void onSuccess();

        void onFail(String msg);

        /** Open the given pay type directly, without the checkout. */
        void onOpenPayType(String payType);
    }
}

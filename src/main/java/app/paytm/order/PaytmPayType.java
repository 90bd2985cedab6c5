package app.paytm.order;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;

import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pay.class_.PayLog;
import do_.do_.do_.this_.payment.PayResultCallback;
import do_.do_.do_.this_.payment.task.PayChannel;
import lib.pay.core.internal.callback.OptionReadyCallback;

/**
 * The "paytm" pay type: UPI apps, the Paytm wallet (1006) and Paytm's own checkout (SimplePay).
 */
public class PaytmPayType implements IPayType {
    /**
     * Used only by launch.
     */
    public static final PayLog.LogTag logTag = new PayLog.LogTag("PaytmPayType");

    /**
     * Installed UPI apps, keyed by package name.
     */
    public Map<String, UpiOptionsModel> upiOptions = new HashMap<>();

    /**
     * A null context leaves the cache as it was.
     */
    public void loadUpiOptions(Context context) {
        if (context == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0);
        for (ResolveInfo info : infos) {
            // Keyed by package, so a second load replaces entries rather than adding duplicates.
            upiOptions.put(info.activityInfo.packageName, new UpiOptionsModel(String.valueOf(info.loadLabel(pm)), info));
        }
    }

    @Override
    public boolean checkEnvironmental() {
        return true;
    }

    @Override
    public PayChannel createPayOrderImpl(Activity checkoutActivity, PayResultCallback callback) {
        // Each call gives a new order object bound to that checkout activity and callback.
        return new PaytmOrderImpl(checkoutActivity, callback);
    }

    @Override
    public String getName() {
        return "paytm";
    }

    @Override
    public String[] getUpiClients(Context context) {
        // With no UPI app installed the map stays empty, so the package manager is queried again
        // on every call.
        if (upiOptions.isEmpty()) {
            loadUpiOptions(context);
        }
        return upiOptions.keySet().toArray(new String[0]);
    }

    @Override
    public String getWalletsCode(String walletsName) {
        return null;
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public boolean isSupportOpenPay() {
        return false;
    }

    @Override
    public void isOptionReady(Context context, PaymentOption option, String attribute, OptionReadyCallback callback) {
        // The context is not used; the answer comes straight from isSupportOption.
        if (isSupportOption(option, attribute)) {
            callback.isReady();
        } else {
            callback.isNotReady();
        }
    }

    @Override
    public boolean isSupportOption(PaymentOption option, String attribute) {
        // Wallets count only for attribute "1006": (WALLETS, "1006") is true, any other wallet
        // attribute false, (UPI, anything) true, and any option outside the three false.
        if (option == PaymentOption.WALLETS) {
            return "1006".equals(attribute);
        }
        return isSupportOptions(option);
    }

    @Override
    public boolean isSupportOptions(PaymentOption option) {
        return option == PaymentOption.SimplePay || option == PaymentOption.UPI || option == PaymentOption.WALLETS;
    }

    @Override
    public void launch(Activity attachActivity, PayOrder payOrder, String option, String attribute, int requestCode) {
        // Nothing is started and no result comes back for requestCode.
        PayLog.error(logTag, "paytm does not open without the checkout");
    }

    @Override
    public String getLocalAllNetBankingFile() {
        return null;
    }

    @Override
    public String getLocalPopularNetBankingFile() {
        return null;
    }

    @Override
    public String getNetBankingGroup() {
        return null;
    }
}

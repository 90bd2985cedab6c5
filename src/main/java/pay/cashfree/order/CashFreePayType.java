/*
 * Plugs Cashfree into IPayType. It names the type, says which options and wallet attributes it
 * accepts, lists the UPI apps and hands out a PayCashFreeOrder for each checkout. It cannot start
 * a payment on its own: launch only logs, and isSupportOpenPay is false.
 */
package pay.cashfree.order;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;

import java.util.List;

import app.image.PackageUtils;
import app.pay.class_.PayLog;
import do_.do_.do_.this_.payment.PayResultCallback;
import do_.do_.do_.this_.payment.task.PayChannel;
import lib.pay.core.internal.callback.OptionReadyCallback;

/**
 * The "cashfree" pay type: card, UPI, net banking and the wallets Cashfree serves.
 */
public class CashFreePayType implements IPayType {
    public static final PayLog.LogTag logTag = new PayLog.LogTag("CashFreePayType");
    public static final String GOOGLE_PAY_PACKAGE = "com.google.android.apps.nbu.paisa.user";

    @Override
    public boolean checkEnvironmental() {
        return true;
    }

    @Override
    public PayChannel createPayOrderImpl(Activity checkoutActivity, PayResultCallback callback) {
        // Each call builds a new order bound to the given checkout activity and result callback.
        return new PayCashFreeOrder(checkoutActivity, callback);
    }

    @Override
    public String getName() {
        return "cashfree";
    }

    /**
     * Package names of the installed apps that answer upi://pay.
     */
    @Override
    public String[] getUpiClients(Context context) {
        // Asks the package manager which activities handle a VIEW intent for the upi pay scheme;
        // an empty array means no installed app answers it.
        List<ResolveInfo> infos = context.getPackageManager()
                .queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0);
        String[] packages = new String[infos.size()];
        for (int i = 0; i < infos.size(); i++) {
            packages[i] = infos.get(i).activityInfo.packageName;
        }
        return packages;
    }

    @Override
    public String getWalletsCode(String walletsName) {
        // Looks the value up in CashFreeWallets.paymentCodes: 1003 gives 4009, and an unknown key
        // gives null.
        return CashFreeWallets.paymentCodes.get(walletsName);
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public boolean isSupportOpenPay() {
        return false;
    }

    /**
     * Google Pay (wallet 1009) is ready only when its app is installed.
     */
    @Override
    public void isOptionReady(Context context, PaymentOption option, String attribute, OptionReadyCallback callback) {
        boolean ready = isSupportOption(option, attribute);
        // Support is checked first; for WALLETS, attribute 1009 also needs the GOOGLE_PAY_PACKAGE
        // app to be installed. Exactly one callback runs, synchronously.
        if (ready && option == PaymentOption.WALLETS && "1009".equals(attribute)) {
            ready = PackageUtils.isPackageInstalled(context, GOOGLE_PAY_PACKAGE);
        }
        if (ready) {
            callback.isReady();
        } else {
            callback.isNotReady();
        }
    }

    @Override
    public boolean isSupportOption(PaymentOption option, String attribute) {
        if (option == PaymentOption.WALLETS) {
            // Wallets are accepted for 1007, 1009 or any key of paymentCodes, and a null attribute
            // fails; every other option is decided by isSupportOptions alone.
            return "1007".equals(attribute) || "1009".equals(attribute)
                    || (attribute != null && CashFreeWallets.paymentCodes.containsKey(attribute));
        }
        return isSupportOptions(option);
    }

    @Override
    public boolean isSupportOptions(PaymentOption option) {
        // Card, UPI, net banking, wallets and SimplePay; any other option is unsupported.
        return option == PaymentOption.CARD || option == PaymentOption.UPI || option == PaymentOption.NET_BANKING
                || option == PaymentOption.WALLETS || option == PaymentOption.SimplePay;
    }

    @Override
    public void launch(Activity attachActivity, PayOrder payOrder, String option, String attribute, int requestCode) {
        // Nothing is opened and no result is reported to the caller.
        PayLog.error(logTag, "cashfree does not open without the checkout");
    }

    @Override
    public String getLocalAllNetBankingFile() {
        // Relative paths of the local full and popular net banking lists.
        return "data/cashfree_net_banking_all.json";
    }

    @Override
    public String getLocalPopularNetBankingFile() {
        return "data/cashfree_net_banking_popular.json";
    }

    @Override
    public String getNetBankingGroup() {
        return "cashfree_net_banking";
    }
}

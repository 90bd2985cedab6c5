/*
 * Saves the last payment method used to preferences and later rebuilds it as a list entry for a
 * new order. saveHistory writes the option name and pay type, plus either the UPI client package
 * or the wallet or net banking name, code and icon. restorePaymentHistory reads those keys back
 * and rejects them when the saved pay type differs from the one the current order would use. It
 * then confirms the entry through a loader, a helper check or an installed-app lookup before
 * reporting to PaymentCallback.
 */
package pay.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.PayNativeListData;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;

import java.util.Arrays;
import java.util.List;

import app.pay.class_.PayLog;
import app.pay.class_.PrefsStore;
import do_.do_.do_.this_.payment.task.PayTask;
import pay.sdk.core.impl.paytype.PayTypeFactory;
import pay.sdk.internal.core.remote.loader.NetBankingLoader;
import pay.sdk.internal.core.remote.loader.WalletsLoader;
import pay.http.callback.AppHelper;

public class PayHistoryUtil {

    public static final PayLog.LogTag LOG = new PayLog.LogTag("PayHistoryUtil");

    /**
     * Gets the result of restorePaymentHistory. For wallets and net banking the outer callback is
     * handed to a loader or helper callback, so the answer may come after restorePaymentHistory
     * returns.
     */
    public interface PaymentCallback {
        void onSuccess(PayNativeListData data);

        void onFail();
    }

    // Rebuilds the last used payment entry from the saved history and reports it to the listener
    public static void restorePaymentHistory(PayOrder payOrder, PaymentCallback callback) {
        // The callback must be non-null, because it is called even when the order is null.
        if (null == payOrder) {
            callback.onFail();
            return;
        }

        Context context = PaySdk.getApp();
        // With no saved option the name of NULL is used, which matches no branch and ends in
        // onFail.
        String optionName = PrefsStore.getString(context, "historyPaymentOption", PaymentOption.NULL.getName());
        PaymentOption paymentOption = PaymentOption.get(optionName);
        // Compared below with the pay type the current order would use, so history saved under
        // another pay type is never restored.
        String payType = PrefsStore.getString(context, "historyPayType", null);

        if (PaymentOption.isWallets(paymentOption) || PaymentOption.isNetBanking(paymentOption)) {
            String name = PrefsStore.getString(context, "historyName", null);
            String code = PrefsStore.getString(context, "historyCode", null);
            String icon = PrefsStore.getString(context, "historyIcon", null);
            // Looked up from the current order with the saved code. An empty result, like a
            // missing name or icon, ends in onFail.
            String thisPayType = payOrder.getPayType(paymentOption, code);
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(icon) || TextUtils.isEmpty(thisPayType)) {
                callback.onFail();
                return;
            }

            if (!TextUtils.equals(payType, thisPayType)) {
                callback.onFail();
                return;
            }

            int type = PaymentOption.NET_BANKING == paymentOption ? PayNativeListData.TYPE_VALUE_NET_BANKING : PayNativeListData.TYPE_VALUE_WALLETS;

            // The entry is marked enabled and carries the saved icon string. It is still checked
            // below before anything is reported.
            PayNativeListData data = new PayNativeListData.Builder(type, name)
                    .code(code)
                    .enable(1)
                    .icon(icon)
                    .build();

            if (PaymentOption.isWallets(paymentOption)) {
                if (null == context || null == data) {
                    callback.onFail();
                    return;
                }

                PayLog.info(LOG, "checkWallets code:" + data.code);
                // Wallet code "1009" is checked through AppHelper.checkPaymentOption and all other
                // wallets through the loader. Both report the result later through their
                // callbacks.
                if ("1009".equals(data.code)) {
                    // GooglePayCheckCallback receives the context and the outer callback but not
                    // the built entry, unlike the loader paths.
                    AppHelper.checkPaymentOption(context.getApplicationContext(), payType, PaymentOption.WALLETS, data.code, new GooglePayCheckCallback(context, callback));
                    return;
                }

                // The loader is built with the application context and the SDK debug flag, and
                // WalletCheckCallback receives the entry, the saved pay type and the context.
                WalletsLoader loader = WalletsLoader.create(
                        context.getApplicationContext(),
                        PayServiceNative.getInstance().isDebugMode(),
                        new WalletCheckCallback(callback, data, payType, context));
                loader.execute();
                return;
            } else if (PaymentOption.isNetBanking(paymentOption)) {
                // Net banking needs a group from the pay type. A missing pay type implementation
                // or an empty group ends in onFail.
                String group = null;
                if (null != context && null != data && !TextUtils.isEmpty(payType)) {
                    IPayType iPayType = PayTypeFactory.getPayType(payType);
                    if (null != iPayType) {
                        // With no IPayType for the saved pay type, the group stays null and the
                        // branch falls through to onFail.
                        group = iPayType.getNetBankingGroup();
                    }

                    if (!TextUtils.isEmpty(group)) {
                        PayLog.info(LOG, "checkNetBanking code:" + data.code);
                        NetBankingLoader loader = NetBankingLoader.create(
                                context.getApplicationContext(),
                                group,
                                PayServiceNative.getInstance().isDebugMode(),
                                new NetBankingCheckCallback(callback, payType, data, context));
                        loader.execute();
                        return;
                    }
                }

                callback.onFail();
                return;
            }
        } else if (PaymentOption.UPI == paymentOption) {
            // The client is the package name that saveHistory stored from a UPI task's tokenId.
            String client = PrefsStore.getString(context, "historyClient", null);
            String thisPayType = payOrder.getPayType(paymentOption, null);
            if (TextUtils.isEmpty(client) || TextUtils.isEmpty(thisPayType)) {
                callback.onFail();
                return;
            }

            if (!TextUtils.equals(payType, thisPayType)) {
                callback.onFail();
                return;
            }

            // Only the saved client is reported, and only when it is among this pay type's
            // packages and has a label and icon. A package that is not installed throws and ends
            // in onFail.
            try {
                List<String> pkNames = Arrays.asList(AppHelper.getUpiPackages(context, payType));
                for (String pkName : pkNames) {
                    if (TextUtils.equals(pkName, client)) {
                        PayNativeListData data = buildAppListData(context, pkName);
                        if (null != data) {
                            callback.onSuccess(data);
                            return;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

        // Reached after a UPI lookup that found nothing, and for any option other than wallets,
        // net banking or UPI, such as the NULL default.
        callback.onFail();
    }

    /**
     * Throws NameNotFoundException when the package is not installed, and returns null when the
     * label is empty or no icon loads. The entry uses the package name as its code and the loaded
     * Drawable as its icon.
     */
    public static PayNativeListData buildAppListData(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS);
        if (null != info) {
            String name = info.applicationInfo.loadLabel(packageManager).toString();
            Drawable drawable = info.applicationInfo.loadIcon(packageManager);
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(name) && null != drawable) {
                return new PayNativeListData.Builder(PayNativeListData.TYPE_VALUE_UPI, name)
                        .code(packageName)
                        .enable(1)
                        .icon(drawable)
                        .build();
            }
        }

        return null;
    }

    public static void clearHistory(Context context) {
        if (null == context) return;
        PayLog.info(LOG, "clearHistory");
        // Only the option key is reset. Name, code, icon, client and pay type stay stored until
        // the next saveHistory overwrites them.
        PrefsStore.putValue(context, "historyPaymentOption", PaymentOption.NULL);
    }

    /**
     * Nothing is stored for a null context, an empty pay type, or an option that is neither a UPI
     * task nor wallets or net banking.
     */
    public static void saveHistory(Context context, String payType, PaymentOption paymentOption, PayTask task) {
        if (null == context || TextUtils.isEmpty(payType)) return;
        String value;
        String key;
        // UPI is detected by the task type, not by paymentOption, and its tokenId is later matched
        // against the pay type's UPI packages.
        if (task instanceof PayTask.UpiPayTask) {
            value = ((PayTask.UpiPayTask) task).tokenId;
            key = "historyClient";
        } else if (PaymentOption.isWallets(paymentOption) || PaymentOption.isNetBanking(paymentOption)) {
            // For wallets and net banking the task is read as an OptionPayTask, and its tokenId
            // becomes historyCode, the code that restore checks against "1009".
            PayTask.OptionPayTask optionTask = (PayTask.OptionPayTask) task;
            PrefsStore.putValue(context, "historyName", optionTask.name);
            PrefsStore.putValue(context, "historyCode", optionTask.tokenId);
            value = optionTask.icon;
            key = "historyIcon";
        } else {
            return;
        }

        PrefsStore.putValue(context, key, value);
        // The option name and pay type are written after the detail keys for every kind that gets
        // saved.
        PrefsStore.putValue(context, "historyPaymentOption", paymentOption.getName());
        PrefsStore.putValue(context, "historyPayType", payType);
    }
}

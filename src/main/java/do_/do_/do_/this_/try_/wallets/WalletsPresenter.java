/*
 * Drives the wallets screen. A list from WalletsListCallback, or one that task 2 loads from the
 * file cache or a bundled asset, ends in buildWalletsList. That method keeps the wallets the
 * current order can pay with, adds a header, sets a new WalletAdapter on the activity's list and
 * hides loading. Task 1 stores a fetched list in PaymentCache and the file cache, under a key that
 * depends on debug mode. Clearing activity in onDestroy makes later onProcess calls return at
 * once.
 */
package do_.do_.do_.this_.try_.wallets;

import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.HeaderListData;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.model.Wallets;
import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;
import com.lanreza.paysdk.pay.mvp.wallets.WalletsActivity;

import app.pay.class_.FileCache;
import app.pay.class_.PayLog;
import sdk.pay.core.ui.adapter.BaseListAdapter;
import sdk.pay.core.ui.adapter.WalletAdapter;
import pay.sdk.core.impl.paytype.PayTypeFactory;
import pay.util.JsonUtils;
import pay.util.PaymentCache;

import java.util.List;

public class WalletsPresenter extends WalletsBasePresenter {

    public ComponentActivity activity;
    public PresenterView<WalletsBasePresenter> view;
    public List<Wallets> wallets;
    public String sessionKey;
    /**
     * Filled in place by buildWalletsList and given to the adapter. It is cleared rather than
     * replaced, so it has to be non-null before a list is built.
     */
    public List<HeaderListData> walletItems;
    public final PayLog.LogTag logTag = new PayLog.LogTag("WalletsPresenter");

    public WalletsPresenter(ComponentActivity activity, PresenterView<WalletsBasePresenter> view) {
        this.activity = activity;
        this.view = view;
        ((WalletsActivity)view).attachPresenter(this);
    }

    // 1: 保存钱包列表缓存  2: 列表为空时读取缓存
    @Override
    public void onProcess(int type) {
        PayLog.info(logTag, "startAsyncTask " + type);
        if (activity == null) {
            return;
        }
        String cacheDebugKey = "wallets_debug_cache";
        String cacheReleaseKey = "wallets_cache";
        if (type == 1) {
            if (wallets != null && wallets.size() != 0) {
                PaymentCache.putWallets(wallets);
                String json = JsonUtils.toJson(wallets);
                if (!TextUtils.isEmpty(json) && activity != null) {
                    if (!PayServiceNative.getInstance().isDebugMode()) {
                        // Outside debug mode the key is wallets_cache, and in debug mode it is
                        // wallets_debug_cache, so each mode reads only its own data.
                        cacheDebugKey = cacheReleaseKey;
                    }
                    FileCache.getInstance(activity.getApplicationContext()).put(cacheDebugKey, json);
                    PayLog.info(logTag, "save cache finish");
                }
            }
        } else if (type == 2 && (wallets == null || wallets.size() == 0)) {
            if (!PayServiceNative.getInstance().isDebugMode()) {
                cacheDebugKey = cacheReleaseKey;
            }
            String json = FileCache.getInstance(activity.getApplicationContext()).get(cacheDebugKey);
            if (!TextUtils.isEmpty(json)) {
                try {
                    PayLog.info(logTag, "load cache");
                    wallets = JsonUtils.parseList(json, Wallets.class);
                    // A cached list that parses ends the task here; a parse failure falls through
                    // to the bundled asset.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                PayLog.info(logTag, "load assets cache");
                json = JsonUtils.readAsset(activity.getApplicationContext(), "data/WalletsList.json");
                // If reading or parsing the asset throws, wallets keeps its earlier value, and the
                // build shows whatever walletItems already holds.
                wallets = JsonUtils.parseList(json, Wallets.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFinish(int type) {
        PayLog.info(logTag, "asyncTaskFinish " + type);
        if (type == 2) {
            // Only task 2 builds here, since task 1 runs after the list has already been built.
            buildWalletsList();
        }
    }

    public final void buildWalletsList() {
        if (wallets != null && !wallets.isEmpty()) {
            // Clearing first stops a second build from listing wallets twice.
            walletItems.clear();
            String code;
            PaymentOption paymentOption = PaymentOption.WALLETS;
            for (Wallets w : wallets) {
                // 从当前会话的订单中取出该钱包的支付类型
                PayServiceNative instance = PayServiceNative.getInstance();
                PayServiceNative.PendingPayment session;
                // The session is looked up by sessionKey under the service's lock, once for each
                // wallet.
                synchronized (instance) {
                    session = instance.pendingPayments.get(sessionKey);
                }
                PayOrder payOrder;
                if (session != null && (payOrder = session.payOrder) != null) {
                    code = payOrder.getPayType(paymentOption, w.getCode());
                } else {
                    code = null;
                }
                // A wallet without a pay type is left out; the others are still listed.
                if (TextUtils.isEmpty(code)) {
                    continue;
                }
                // A wallet is listed only if it is enabled itself and PayTypeFactory allows its
                // pay type for wallets.
                if (w.isEnable() && PayTypeFactory.isPaymentEnabled(code, paymentOption, w.getCode())) {
                    walletItems.add(w);
                }
            }
            // The header goes at index 0 only when at least one wallet passed, so an empty list
            // gets no header; a list that arrives after onDestroy gets none either.
            if (!walletItems.isEmpty() && this.activity != null) {
                walletItems.add(0, new HeaderListData(activity.getString(R.string.pay_native_wallets).toUpperCase()));
            }
        }
        // The adapter is set and loading is hidden even when no wallet passed or the list was
        // empty.
        if (view != null) {
            WalletsActivity activity = (WalletsActivity)view;
            BaseListAdapter adapter = new WalletAdapter(activity, walletItems);
            adapter.clickListener = activity;
            activity.recyclerView.setAdapter(adapter);
            ((AbstractBasePayActivity) view).hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy cancels the enabled tasks first; the activity is then dropped.
        activity = null;
    }

}

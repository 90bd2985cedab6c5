/*
 * Loads, caches and shows the list of banks for net banking. The network callback fills allBanks
 * and popularBanks, and onProcess then runs one of two tasks. The save task stores each non-empty
 * list in PaymentCache and in FileCache as JSON. The load task refills empty lists from FileCache
 * and, if both are still empty, from asset files. buildBankingList turns the enabled banks into
 * bankingHeaders, popular first, each group under its own header, and gives the result to a new
 * adapter on the activity's recycler view. onDestroy clears context, after which onProcess does
 * nothing and no headers are added.
 */
package net.telratro.presenter;

import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.HeaderListData;
import com.lanreza.paysdk.pay.model.NetBanking;
import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;
import com.lanreza.paysdk.pay.mvp.netbanking.NetBankingActivity;

import sdk.pay.core.ui.adapter.BaseListAdapter;
import sdk.pay.core.ui.adapter.NetBankingAdapter;
import pay.util.JsonUtils;
import pay.util.PaymentCache;
import app.pay.class_.FileCache;
import app.pay.class_.PayLog;

import java.util.List;

public class NetBankingPresenter extends NetBankingBasePresenter {
    /**
     * Task ids passed to executeAsyncTask and received again in onProcess and onFinish.
     */
    public static final int TASK_SAVE_CACHE = 1;
    public static final int TASK_LOAD_CACHE = 2;

    public final PayLog.LogTag logTag = new PayLog.LogTag("NetBankingPresenter");
    public ComponentActivity context;

    /**
     * Must be a NetBankingActivity, because the constructor, buildBankingList and the navigator
     * all cast it.
     */
    public NetBankingViewRef<NetBankingBasePresenter> view;

    /**
     * Must already hold a list before buildBankingList runs, since that method clears and refills
     * it in place.
     */
    public List<HeaderListData> bankingHeaders;
    public List<NetBanking> allBanks;
    public List<NetBanking> popularBanks;

    public IPayType payType;
    public String orderId;

    public NetBankingPresenter(ComponentActivity context,
                               NetBankingViewRef<NetBankingBasePresenter> view) {
        this.context = context;
        this.view = view;
        ((NetBankingActivity) this.view).setPresenter(this);
    }

    @Override
    public void onProcess(int taskId) {
        // Once onDestroy has cleared context, neither task touches the caches or the assets.
        if (this.context == null) {
            return;
        }

        PayLog.info(logTag, "startAsyncTask " + taskId);

        if (taskId == TASK_SAVE_CACHE) {
            FileCache fileCache = FileCache.getInstance(PaySdk.getApp());

            // Without a pay type, the memory cache gets a null name and cacheKey returns null for
            // the file key.
            String payTypeName = payType != null ? payType.getName() : null;
            if (hasItems(allBanks)) {
                PaymentCache.putNetBankings(payTypeName, allBanks);
                String json = JsonUtils.toJson(allBanks);
                if (!TextUtils.isEmpty(json)) {
                    fileCache.put(cacheKey(true), json);
                    PayLog.info(logTag, "save all cache finish");
                }
            }

            if (hasItems(popularBanks)) {
                PaymentCache.putNetBankingsBackup(payTypeName, popularBanks);
                String json = JsonUtils.toJson(popularBanks);
                if (!TextUtils.isEmpty(json)) {
                    fileCache.put(cacheKey(false), json);
                    PayLog.info(logTag, "save popular cache finish");
                }
            }
        } else if (taskId == TASK_LOAD_CACHE) {
            FileCache fileCache = FileCache.getInstance(PaySdk.getApp());

            // Only lists that are still empty are read from file, so a non-empty list from the
            // response is kept and not replaced.
            if (!hasItems(allBanks)) {
                String json = fileCache.get(cacheKey(true));
                if (!TextUtils.isEmpty(json)) {
                    try {
                        PayLog.info(logTag, "load all cache");
                        allBanks = JsonUtils.parseList(json, NetBanking.class);
                    } catch (Exception e) {
                        // Resetting to null on a parse failure makes hasItems treat the list as
                        // missing, so the asset fallback below can still run.
                        allBanks = null;
                        e.printStackTrace();
                    }
                }
            }

            if (!hasItems(popularBanks)) {
                String json = fileCache.get(cacheKey(false));
                if (!TextUtils.isEmpty(json)) {
                    try {
                        PayLog.info(logTag, "load popular cache");
                        popularBanks = JsonUtils.parseList(json, NetBanking.class);
                    } catch (Exception e) {
                        popularBanks = null;
                        e.printStackTrace();
                    }
                }
            }

            // No cached lists: fall back to the lists bundled in the assets.
            if (!hasItems(allBanks) && !hasItems(popularBanks)) {
                try {
                    PayLog.info(logTag, "load assets cache");
                    // Popular is read first. If either read or parse throws, both lists are
                    // cleared and the list is then built with no banks.
                    popularBanks = JsonUtils.parseList(JsonUtils.readAsset(context.getApplicationContext(), payType.getLocalPopularNetBankingFile()), NetBanking.class);
                    allBanks = JsonUtils.parseList(JsonUtils.readAsset(context.getApplicationContext(), payType.getLocalAllNetBankingFile()), NetBanking.class);
                } catch (Exception e) {
                    popularBanks = null;
                    allBanks = null;
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFinish(int taskId) {
        PayLog.info(logTag, "asyncTaskFinish " + taskId);
        // The save task does not rebuild, because the response callback already built the list
        // before starting it.
        if (taskId == TASK_LOAD_CACHE) {
            buildBankingList();
        }
    }

    // Cache key is scoped by pay type and kept apart for debug mode.
    public final String cacheKey(boolean isAll) {
        if (payType == null) {
            return null;
        }

        // Example: a pay type named A outside debug mode gives A_banking_all_cache for the full
        // list and A_banking_popular_cache for the popular list.
        String key = PayServiceNative.getInstance().isDebugMode()
                ?
                isAll ? "banking_all_debug_cache" : "banking_popular_debug_cache"
                :
                isAll ? "banking_all_cache" : "banking_popular_cache";

        return payType.getName() + "_" + key;
    }

    /**
     * Takes a raw List so it serves any element type, and treats null and empty the same way.
     */
    public final boolean hasItems(List list) {
        return list != null && !list.isEmpty();
    }

    public final void buildBankingList() {
        // Clearing first lets the method run again, for example after a cache load, without
        // duplicating rows.
        bankingHeaders.clear();

        if (hasItems(popularBanks)) {
            for (NetBanking banking : popularBanks) {
                // Disabled banks are skipped here and in the all-banks loop, so neither group
                // shows them.
                if (!banking.isEnable()) {
                    continue;
                }

                bankingHeaders.add(banking);
            }

            if (!bankingHeaders.isEmpty() && context != null) {
                // The popular header goes in front only if at least one popular bank is enabled.
                // A list that arrives after onDestroy (context cleared) gets no headers.
                bankingHeaders.add(0, new HeaderListData(context.getString(R.string.pay_banking_popular)));
            }
        }

        if (hasItems(allBanks)) {
            // Example: with three enabled popular banks the list holds one header and three banks,
            // so start is 4 and the all-banks header goes in at index 4, right after them.
            int start = bankingHeaders.size();
            for (NetBanking banking : allBanks) {
                if (!banking.isEnable()) {
                    continue;
                }

                bankingHeaders.add(banking);
            }

            // The header is inserted only if the loop added at least one enabled bank, so a group
            // of only disabled banks leaves no empty header.
            if (bankingHeaders.size() > start && context != null) {
                bankingHeaders.add(start, new HeaderListData(context.getString(R.string.pay_banking_all)));
            }
        }

        // Each build makes a new adapter over the same bankingHeaders list and hides the loading
        // indicator that the navigator's onStart showed.
        if (view != null) {
            NetBankingActivity activity = (NetBankingActivity) view;
            BaseListAdapter adapter = new NetBankingAdapter(activity, bankingHeaders);
            adapter.clickListener = activity;
            activity.recyclerView.setAdapter(adapter);
            ((AbstractBasePayActivity) view).hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With context cleared, later onProcess calls return early and buildBankingList adds no
        // headers.
        context = null;
    }
}

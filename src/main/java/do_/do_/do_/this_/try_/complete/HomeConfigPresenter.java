/*
 * Builds the list of payment options on the pay home screen and routes taps on them to payment
 * tasks or to screens for a single option type. onStart fetches a config list over the network. If
 * that fails or returns nothing, background task 1 loads it from the file cache or a bundled
 * asset, and onFinish then builds the list. On success the list is built at once, and task 2
 * writes the raw response text to the cache. sortAndFilterConfigs turns homeConfigs into
 * listItems, pushes copies into the fragment's adapter and starts async checks for wallet "1009"
 * and for payment history. The view is always cast to PayMainFragment, and an order must be set
 * through setPayAmount before onStart, or the network fetch is skipped.
 */
package do_.do_.do_.this_.try_.complete;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.paysdk.PayConstant;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.HomeConfig;
import com.lanreza.paysdk.pay.model.PayNativeListData;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;
import com.lanreza.paysdk.pay.mvp.card.option.CardOptionActivity;
import com.lanreza.paysdk.pay.mvp.netbanking.NetBankingActivity;
import com.lanreza.paysdk.pay.mvp.upi.UpiClientActivity;
import com.lanreza.paysdk.pay.mvp.wallets.WalletsActivity;
import com.lanreza.paysdk.pay.network.response.HomeConfigResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.AppHelper;
import pay.http.callback.ResponseListener;
import sdk.pay.core.ui.adapter.PayNativeListAdapter;
import pay.util.PaymentEvents;
import pay.util.JsonUtils;
import pay.util.PayHistoryUtil;
import app.pay.core.payment.network.task.HomeConfigNetworkTask;
import do_.do_.do_.this_.payment.PayTaskListener;
import do_.do_.do_.this_.payment.task.PayTask;
import pay.sdk.core.impl.paytype.PayTypeFactory;
import app.pay.class_.FileCache;
import app.pay.class_.PayLog;
import app.pay.class_.ThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HomeConfigPresenter implements HomeListPresenter, ThreadUtil.CallbackTask.Callback {
    public static final PayLog.LogTag TAG = new PayLog.LogTag("PayNativeMain");
    public ComponentActivity activity;
    public Context context;
    public List<HomeConfig> homeConfigs;
    public List<PayNativeListData> listItems = new ArrayList<>();
    public String listText;
    public PayOrder payOrder;
    /**
     * Priority of the wallet entry with code "1009", copied from the "options" config; -1 means no
     * such entry has been seen, and the follow-up payment-option check is then not started.
     */
    public int googlePayPriority = -1;
    /**
     * Priority of the "recently" config; it stays -1 until a "recently" config is met during
     * sorting.
     */
    public int recentlyPriority = -1;
    /**
     * At most one task per task id: startTask puts the new task under its id, replacing the entry,
     * and onDestroy cancels whatever is still running.
     */
    public Map<Integer, ThreadUtil.CallbackTask> taskMap = new HashMap<>();
    /**
     * Always cast to PayMainFragment when used, so any other implementation would fail at those
     * casts.
     */
    public ListDataTarget<HomeListPresenter> view;

    public HomeConfigPresenter(ComponentActivity activity, ListDataTarget<HomeListPresenter> view) {
        this.activity = activity;
        this.view = view;
        // The application context is kept separately and is not cleared by onDestroy, unlike
        // activity and view.
        this.context = activity.getApplicationContext();
    }

    /**
     * An empty order id leaves payOrder as it was. The amount label is set only when an order is
     * found and a view is still attached.
     */
    public void setPayAmount(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            this.payOrder = PayServiceNative.getInstance().getPayOrder(orderId);
            PayOrder payOrder = this.payOrder;
            if (payOrder != null && this.view != null) {
                PayMainFragment fragment = (PayMainFragment) this.view;
                fragment.amountView.setText(fragment.getString(R.string.pay_native_pay_amount, payOrder.getPayAmount()));
            }
        }
    }

    /**
     * With null or empty homeConfigs the rebuild is skipped, but the adapter is still refilled
     * from the existing listItems, and loading is still hidden.
     */
    public final void sortAndFilterConfigs() {
        if (this.homeConfigs != null) {
            if (this.homeConfigs.size() != 0) {
                this.listItems.clear();
                // Sorting uses HomeConfig's own ordering, so the headers and their groups come out
                // in that order.
                Collections.sort(this.homeConfigs);
                for (HomeConfig config : this.homeConfigs) {
                    // Disabled configs and the "card" config are dropped here. Card payment is
                    // reachable only through a card-list entry in the "others" config.
                    if (config.isEnable() && !"card".equals(config.getType())) {
                        if ("recently".equals(config.getType())) {
                            this.recentlyPriority = config.getPriority();
                        } else if ("options".equals(config.getType())) {
                            // The header row takes the config's priority and is added before that
                            // config's entries.
                            this.listItems.add(new PayNativeListData.Builder(PayNativeListData.TYPE_HEADER, this.context.getString(R.string.pay_native_wallets_options_header)).priority(config.getPriority()).enable(1).build());
                            Collections.sort(config.getDataList());
                            for (PayNativeListData data : config.getDataList()) {
                                boolean isEnable = true;
                                if (data.viewType == PayNativeListData.TYPE_VALUE_UPI) {
                                    String payType = null;
                                    if (this.payOrder != null) {
                                        payType = this.payOrder.getPayType(PaymentOption.UPI, null);
                                    }
                                    // Only UPI apps offered for this pay type are listed
                                    String[] upiPackageArr = AppHelper.getUpiPackages(this.context, payType);
                                    // Linear search for data.code among the UPI packages. For
                                    // example, with packages [a, b] and code c, i reaches 2,
                                    // isEnable turns false and the entry is skipped.
                                    int length = upiPackageArr.length;
                                    int i = 0;
                                    while (true) {
                                        if (i < length) {
                                            if (TextUtils.equals(upiPackageArr[i], data.code)) {
                                                break;
                                            }
                                            i++;
                                        } else {
                                            isEnable = false;
                                            break;
                                        }
                                    }
                                    if (isEnable) {
                                        PackageManager pm = this.context.getPackageManager();
                                        try {
                                            // The app label and icon come from the installed
                                            // package. If the app is not installed,
                                            // NameNotFoundException is caught and the row is left
                                            // out.
                                            PackageInfo packageInfo = pm.getPackageInfo(data.code, 256);
                                            if (packageInfo != null) {
                                                String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                                                Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
                                                // A row is added only with a non-empty code, label
                                                // and icon. The label and icon are written into the
                                                // config's own data object before it is listed.
                                                if (!(TextUtils.isEmpty(data.code) || TextUtils.isEmpty(appName) || icon == null)) {
                                                    data.data = appName;
                                                    data.iconDrawable = icon;
                                                    this.listItems.add(data);
                                                }
                                            }
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        continue;
                                    }
                                } else if (!(data.viewType != PayNativeListData.TYPE_VALUE_WALLETS || "1009".equals(data.code) || this.payOrder == null)) {
                                    String payType = this.payOrder.getPayType(PaymentOption.WALLETS, data.code);
                                    if (PayTypeFactory.isPaymentEnabled(payType, PaymentOption.WALLETS, data.code)) {
                                        this.listItems.add(data);
                                    }
                                } else if (data.viewType == PayNativeListData.TYPE_VALUE_WALLETS && "1009".equals(data.code)) {
                                    // Wallet "1009" is not listed directly; its priority is kept for the later check
                                    this.googlePayPriority = data.priority;
                                } else if (data.viewType == PayNativeListData.TYPE_VALUE_NET_BANKING && this.payOrder != null && PayTypeFactory.isOptionAvailable(this.payOrder, PaymentOption.NET_BANKING, data.code)) {
                                    // Net banking entries need both an order and
                                    // PayTypeFactory.isOptionAvailable for their code.
                                    this.listItems.add(data);
                                }
                            }
                        } else if ("others".equals(config.getType())) {
                            this.listItems.add(new PayNativeListData.Builder(PayNativeListData.TYPE_HEADER, this.context.getString(R.string.pay_native_other_options_header)).priority(config.getPriority()).enable(1).build());
                            Collections.sort(config.getDataList());
                            for (PayNativeListData data : config.getDataList()) {
                                // Only the four list-type entries are kept from "others"; any
                                // other view type in that config is ignored.
                                if (data.viewType == PayNativeListData.TYPE_VALUE_CARD_LIST || data.viewType == PayNativeListData.TYPE_VALUE_UPI_LIST || data.viewType == PayNativeListData.TYPE_VALUE_WALLETS_LIST || data.viewType == PayNativeListData.TYPE_VALUE_NET_BANKING_LIST) {
                                    this.listItems.add(data);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (this.view != null && this.listItems != null) {
            // The adapter gets copies made by PayNativeListData.copy, not the listItems objects
            // themselves.
            List<PayNativeListData> newData = new ArrayList<>();
            for (PayNativeListData item : this.listItems) {
                newData.add(PayNativeListData.copy(item));
            }
            PayNativeListAdapter adapter = ((PayMainFragment) this.view).adapter;
            if (adapter != null) {
                adapter.items.clear();
                adapter.items.addAll(newData);
                adapter.notifyDataSetChanged();
            }
            // Started only after a "1009" entry was seen and an order exists; the outcome goes to
            // GooglePayHolder, which gets this presenter.
            if (!(this.context == null || this.googlePayPriority == -1 || this.payOrder == null)) {
                AppHelper.checkPaymentOption(this.context, this.payOrder.getPayType(PaymentOption.WALLETS, "1009"), PaymentOption.WALLETS, "1009", new GooglePayHolder(this));
            }
            if (this.payOrder != null) {
                // Payment history is restored for the current order, and the result is handed to
                // PreferredPaymentListener with this presenter.
                PayHistoryUtil.restorePaymentHistory(this.payOrder, new PreferredPaymentListener(this));
            }
        }
        // Runs on every call, so the list becomes visible and the loading indicator is hidden even
        // when no rows were built.
        if (this.view != null) {
            PayMainFragment fragment = (PayMainFragment) this.view;
            RecyclerView recyclerView = fragment.recyclerView;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            AbstractBasePayActivity payActivity = fragment.activity;
            if (payActivity != null) {
                payActivity.hideLoading();
            }
        }
    }

    @Override
    public void onStart() {
        if (this.view != null) {
            ((PayMainFragment) this.view).showLoading();
        }
        // Without an order there is nothing to fetch for, so the local config from task 1 is used
        // instead.
        if (this.payOrder == null) {
            startTask(1, true);
            return;
        }
        boolean debugMode = PayServiceNative.getInstance().isDebugMode();
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onError(Exception error, Object request) {
                PayLog.error(HomeConfigPresenter.TAG, "onResponseFailure :" + (error != null ? error.getMessage() : "null"));
                // Any network failure falls back to the cached or bundled config.
                HomeConfigPresenter.this.startTask(1, true);
            }

            @Override
            public void onSuccess(Object result, Object request, boolean isCache) {
                HomeConfigResponse response = (HomeConfigResponse) result;
                // A null response, or one with a null or empty list, is treated like a failure and
                // also falls back to task 1.
                if (response == null || response.getAllList() == null || response.getAllList().size() == 0) {
                    PayLog.error(HomeConfigPresenter.TAG, "homeConfig list null");
                    HomeConfigPresenter.this.startTask(1, true);
                    return;
                }
                HomeConfigPresenter.this.homeConfigs = response.getAllList();
                // The fetched list is shown right away. listText must be set before task 2 starts,
                // because task 2 reads it and writes it to the cache.
                HomeConfigPresenter.this.sortAndFilterConfigs();
                HomeConfigPresenter.this.listText = response.getListText();
                HomeConfigPresenter.this.startTask(2, false);
            }
        };
        ApiRequest request = new ApiRequest<>();
        // Debug mode picks the base URL here, and the same flag picks the cache key in onProcess.
        request.baseUrl = debugMode ? "http://203.0.113.10:8009/api/appconfig/"
                : "https://api.payhub.example/api/appconfig/";
        request.path = "config/get";
        request.listener = listener;
        TreeMap params = new TreeMap<>();
        params.put("group", "pay_home_v2");
        request.params = params;
        request.debug = debugMode;
        // The network task runs the request and reports back through the listener above.
        new HomeConfigNetworkTask(this.activity, request, "config/get").execute();
    }

    @Override
    public void onDestroy() {
        // Only tasks that are unfinished and have enabled set are cancelled; finished ones are
        // left alone.
        for (Map.Entry<Integer, ThreadUtil.CallbackTask> entry : this.taskMap.entrySet()) {
            ThreadUtil.CallbackTask task = entry.getValue();
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED && task.enabled) {
                task.cancel(true);
            }
        }
        // Clearing these makes later list rebuilds and click handling skip their UI work.
        this.activity = null;
        this.view = null;
    }

    // Task 1 loads the cached or bundled config, task 2 caches the fetched one
    @Override
    public void onProcess(int taskId) {
        switch (taskId) {
            case 1:
                String json = null;
                try {
                    // The cache key follows debug mode, so debug and release configs are cached
                    // apart.
                    json = FileCache.getInstance(this.activity.getApplicationContext()).get(!PayServiceNative.getInstance().isDebugMode() ? "home_config_cache" : "home_config_debug_cache");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(json)) {
                    PayLog.info(TAG, "load cache");
                    List list = null;
                    try {
                        list = JsonUtils.parseList(json, HomeConfig.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A cached list is accepted only with more than 2 configs. For example, a
                    // cache holding 3 is used, while one holding 2 falls through to the bundled
                    // asset.
                    if (list != null && list.size() > 2) {
                        this.homeConfigs = list;
                        return;
                    }
                }
                try {
                    PayLog.info(TAG, "load local");
                    // Bundled fallback; if parsing fails or the list is empty, homeConfigs keeps
                    // its previous value.
                    List list = JsonUtils.parseList(JsonUtils.readAsset(this.activity.getApplicationContext(), "data/PayHomeConfig.json"), HomeConfig.class);
                    if (list.size() != 0) {
                        this.homeConfigs = list;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                // Nothing is saved when the response text is null or empty, or when the presenter
                // was destroyed.
                if (!(this.listText == null || this.listText.length() <= 0 || this.activity == null)) {
                    FileCache fileCache = FileCache.getInstance(this.activity.getApplicationContext());
                    String cacheKey = !PayServiceNative.getInstance().isDebugMode() ? "home_config_cache" : "home_config_debug_cache";
                    fileCache.put(cacheKey, this.listText);
                    // Cleared after writing so that a repeated task 2 does not write the same text
                    // again.
                    this.listText = null;
                    PayLog.info(TAG, "save cache finish");
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFinish(int taskId) {
        switch (taskId) {
            case 1:
                // Only task 1 needs a rebuild when it finishes; task 2 runs after the list has
                // already been built in onSuccess.
                sortAndFilterConfigs();
                return;
            default:
                return;
        }
    }

    public void startTask(int taskId, boolean isWait) {
        // An unfinished task with the same id is cancelled before a new one is created, so two
        // loads for one id don't overlap.
        if (this.taskMap.containsKey(taskId)) {
            AsyncTask task = this.taskMap.get(taskId);
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
                this.taskMap.remove(task);
            }
        }
        ThreadUtil.CallbackTask task = new ThreadUtil.CallbackTask(taskId, isWait, this);
        // put replaces any earlier task under this id, so the map keeps only the newest one.
        this.taskMap.put(taskId, task);
        task.runOnPool();
    }

    @Override
    public void onItemClick(PayNativeListData item) {
        PayLog.debug(TAG, "onItemClick :" + item.viewType);
        // Every option needs both the host activity and an order. Clicks after onDestroy, or
        // before an order is set, are only logged.
        if (this.activity == null || this.payOrder == null) {
            PayLog.debug(TAG, "onItemClick error:" + this.activity + ", " + this.payOrder);
            return;
        }
        String mOrderId = this.payOrder.getmOrderId();
        switch (item.viewType) {
            case PayNativeListData.TYPE_VALUE_UPI:
                // A direct UPI payment needs both an order id and the app's package code.
                if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(item.code)) {
                    return;
                }
                // The loading indicator is shown when the task starts and hidden when the request
                // is done.
                new PayTask.UpiPayTask(item.code, PaymentEvents.PaymentTarget.PayMode.UPI_TARGET).attach(mOrderId, new PayTaskListener() {
                    @Override
                    public void onRequestDone() {
                        if (HomeConfigPresenter.this.view != null) {
                            AbstractBasePayActivity payActivity = ((PayMainFragment) HomeConfigPresenter.this.view).activity;
                            if (payActivity != null) {
                                payActivity.hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        if (HomeConfigPresenter.this.view != null) {
                            ((PayMainFragment) HomeConfigPresenter.this.view).showLoading();
                        }
                    }
                }, this.activity);
                return;
            case PayNativeListData.TYPE_VALUE_UPI_LIST:
                // The UPI client screen opens only when there is an order id, but reportOptionClick
                // is called either way.
                if (!TextUtils.isEmpty(mOrderId)) {
                    UpiClientActivity.start(this.activity, mOrderId, PayConstant.REQ_CODE_UPI);
                }
                PaymentEvents.reportOptionClick(this.activity, mOrderId, PaymentEvents.PaymentSource.UPI);
                return;
            case PayNativeListData.TYPE_VALUE_WALLETS:
            case PayNativeListData.TYPE_VALUE_NET_BANKING:
                if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(item.code)) {
                    return;
                }
                PaymentOption paymentOption;
                // The row's label, code and icon URI are passed to the task. Wallets and net
                // banking both use the UPI_TARGET pay mode here.
                String optionName = item.data;
                String code = item.code;
                String iconUri = item.iconUri;
                PaymentEvents.PaymentTarget.PayMode payMode = PaymentEvents.PaymentTarget.PayMode.UPI_TARGET;
                if (item.viewType == PayNativeListData.TYPE_VALUE_WALLETS) {
                    paymentOption = PaymentOption.WALLETS;
                } else {
                    paymentOption = PaymentOption.NET_BANKING;
                }
                // This listener only shows loading; it does not handle the request-done callback.
                new PayTask.OptionPayTask(optionName, code, paymentOption, payMode, iconUri).attach(mOrderId, new PayTaskListener() {
                    @Override
                    public void onStart() {
                        if (HomeConfigPresenter.this.view != null) {
                            ((PayMainFragment) HomeConfigPresenter.this.view).showLoading();
                        }
                    }
                }, this.activity);
                return;
            case PayNativeListData.TYPE_VALUE_WALLETS_LIST:
                // Unlike the UPI list, the wallet, net-banking and card screens open even when the
                // order id is empty, and the option click is then reported.
                WalletsActivity.start(this.activity, mOrderId, PayConstant.REQ_CODE_WALLETS);
                PaymentEvents.reportOptionClick(this.activity, mOrderId, PaymentEvents.PaymentSource.WALLETS);
                return;
            case PayNativeListData.TYPE_VALUE_NET_BANKING_LIST:
                NetBankingActivity.start(this.activity, mOrderId, PayConstant.REQ_CODE_NET_BANKING);
                PaymentEvents.reportOptionClick(this.activity, mOrderId, PaymentEvents.PaymentSource.NET_BANKING);
                return;
            case PayNativeListData.TYPE_VALUE_CARD_LIST:
                CardOptionActivity.start(this.activity, mOrderId, PayConstant.REQ_CODE_CARD);
                PaymentEvents.reportOptionClick(this.activity, mOrderId, PaymentEvents.PaymentSource.CARD);
                return;
            default:
                return;
        }
    }
}

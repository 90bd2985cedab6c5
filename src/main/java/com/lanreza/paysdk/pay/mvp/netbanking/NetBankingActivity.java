/*
 * Lets the user pick a bank for net banking on one order. onCreate does the presenter's setup in
 * place: it reads the order id, shows the amount, resolves the net-banking pay type from the
 * registered PayOrder, and asks to close the screen when any of these are missing. The bank lists
 * come from PaymentCache when present and are loaded otherwise. Tapping a bank starts a PayTask
 * for the order. Page show and leave events are reported for the NET_BANKING source.
 */
package com.lanreza.paysdk.pay.mvp.netbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.HeaderListData;
import com.lanreza.paysdk.pay.model.NetBanking;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;
import com.lanreza.paysdk.pay.mvp.base.PayOptionsSelectionActivity;

import app.pay.class_.PayLog;
import sdk.pay.core.ui.adapter.BaseListAdapter;
import pay.sdk.internal.core.remote.loader.NetBankingLoader;
import net.telratro.presenter.NetBankingBasePresenter;
import net.telratro.presenter.NetBankingListCallback;
import net.telratro.presenter.NetBankingNavigator;
import net.telratro.presenter.NetBankingPresenter;
import net.telratro.presenter.NetBankingViewRef;
import pay.sdk.core.impl.paytype.PayTypeFactory;
import pay.util.PaymentEvents;
import pay.util.PaymentCache;
import do_.do_.do_.this_.payment.task.PayTask;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NetBankingActivity extends PayOptionsSelectionActivity<NetBanking> implements
    NetBankingViewRef<NetBankingBasePresenter>, BaseListAdapter.OnItemClickListener {

    private String logTag = "NPay_" + NetBankingActivity.class.getSimpleName();
    /**
     * Set through setPresenter or created in onCreate; the rest of this class casts it to
     * NetBankingPresenter.
     */
    public NetBankingBasePresenter presenter;

    @Override
    public void setPresenter(NetBankingBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(presenter == null) {
            presenter = new NetBankingPresenter(this, this);
        }
        Intent intent = getIntent();
        // Every later step reads and writes NetBankingPresenter fields, so an injected presenter
        // of another type makes this cast throw.
        NetBankingPresenter netBankingPresenter = (NetBankingPresenter) presenter;
        if (intent != null) {
            netBankingPresenter.orderId = intent.getStringExtra("orderId");
        }
        // When no orderId extra arrived, finish is requested through the view and setup continues
        // with a null id.
        if (netBankingPresenter.orderId == null) {
            PayLog.error(netBankingPresenter.logTag, "mOrderId can not null");
            if (netBankingPresenter.view != null) {
                ((NetBankingActivity) netBankingPresenter.view).finish();
            }
        }
        if (netBankingPresenter.view != null) {
            // The amount shown is the one PayServiceNative holds for this order id.
            String amount = PayServiceNative.getInstance().getPayAmount(netBankingPresenter.orderId);
            ((PayOptionsSelectionActivity<?>) netBankingPresenter.view).setAmount(amount);
        }
        // The header list is reset on each creation, before any list is built.
        netBankingPresenter.bankingHeaders = new LinkedList<>();
        PayOrder order = PayServiceNative.getInstance().getPayOrder(netBankingPresenter.orderId);
        String message;
        if (order == null) {
            message = "init payOrder is null, finish Activity";
            if (netBankingPresenter.view != null) {
                ((NetBankingActivity) netBankingPresenter.view).finish();
            }
            PayLog.error(netBankingPresenter.logTag, message);
        } else {
            // The order must name a pay type for NET_BANKING and PayTypeFactory must know it; each
            // failing check logs its own message and requests finish.
            String payType = order.getPayType(PaymentOption.NET_BANKING, null);
            if (TextUtils.isEmpty(payType)) {
                message = "init payType is null, finish Activity";
                if (netBankingPresenter.view != null) {
                    ((NetBankingActivity) netBankingPresenter.view).finish();
                }
                PayLog.error(netBankingPresenter.logTag, message);
            } else if ((netBankingPresenter.payType = PayTypeFactory.getPayType(payType)) == null) {
                message = "init mPayTypeImpl is null, finish Activity";
                if (netBankingPresenter.view != null) {
                    ((NetBankingActivity) netBankingPresenter.view).finish();
                }
                PayLog.error(netBankingPresenter.logTag, message);
            }
        }

        // List setup needs the presenter's context; without it no list is built or loaded.
        if (netBankingPresenter.context != null) {
            IPayType payTypeImpl = netBankingPresenter.payType;
            // Without a pay type both name and group are null, so the all-banks list is not taken
            // from the cache.
            String name = payTypeImpl != null ? payTypeImpl.getName() : null;
            String netBankingGroup = payTypeImpl != null ? payTypeImpl.getNetBankingGroup() : null;
            netBankingPresenter.popularBanks = PaymentCache.getPopularNetBankings(name);
            ArrayList<NetBanking> cachedBankings = null;
            if (!TextUtils.isEmpty(name)) {
                // hand out copies so the cached entries stay untouched
                synchronized (PaymentCache.netBankingsByKey) {
                    ArrayList<NetBanking> copies = new ArrayList<>();
                    List<NetBanking> cached = PaymentCache.netBankingsByKey.get(name);
                    if (cached != null) {
                        for (NetBanking banking : cached) {
                            copies.add(new NetBanking(banking));
                        }
                        cachedBankings = copies;
                    }
                }
            }
            netBankingPresenter.allBanks = cachedBankings;
            // Loading starts only when both lists are empty; if either has items, the list is
            // built right away from what the cache gave.
            if (!netBankingPresenter.hasItems(netBankingPresenter.popularBanks)
                && !netBankingPresenter.hasItems(netBankingPresenter.allBanks)) {
                if (netBankingPresenter.view != null) {
                    ((AbstractBasePayActivity) netBankingPresenter.view).showLoading();
                }
                // An empty group loads the cached list (TASK_LOAD_CACHE). A named group is loaded by
                // NetBankingLoader, and its result comes back through NetBankingListCallback.
                if (TextUtils.isEmpty(netBankingGroup)) {
                    netBankingPresenter.executeAsyncTask(NetBankingPresenter.TASK_LOAD_CACHE, true);
                } else {
                    NetBankingLoader.create(netBankingPresenter.context, netBankingGroup,
                        PayServiceNative.getInstance().isDebugMode(),
                        new NetBankingListCallback(netBankingPresenter)).execute();
                }
            } else {
                netBankingPresenter.buildBankingList();
            }
        }
        if (netBankingPresenter.context != null) {
            // reportPageShow here pairs with reportPageLeave in onBackPressed for the same order
            // and source.
            PaymentEvents.reportPageShow(netBankingPresenter.context, netBankingPresenter.orderId,
                PaymentEvents.PaymentSource.NET_BANKING);
        }
    }

    /**
     * Starts this activity for a result with the given orderId and request code;
     * does nothing when the orderId is empty or the activity is null.
     */
    public static void start(Activity activity, String orderId, int reqCode){
        if(!TextUtils.isEmpty(orderId) && activity != null) {
            Intent intent = new Intent(activity, NetBankingActivity.class);
            intent.putExtra("orderId", orderId);
            activity.startActivityForResult(intent, reqCode);
        }
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.pay_net_telratro_not_found_tip;
    }

    /*
    * getter method for orderId
    * */
    @Override
    public String getOrderId() {
        // Null until a presenter exists, since the order id is held by the presenter, not by the
        // activity.
        return presenter != null ? ((NetBankingPresenter) presenter).orderId : null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(presenter != null) {
            NetBankingPresenter netBankingPresenter = (NetBankingPresenter) presenter;
            ComponentActivity activity = netBankingPresenter.context;
            // Leave is reported only when the presenter has a context, like the show event in
            // onCreate.
            if (activity != null) {
                PaymentEvents.reportPageLeave(activity, netBankingPresenter.orderId,
                    PaymentEvents.PaymentSource.NET_BANKING);
            }
        }
    }

    @Override
    public void onItemClick(final View v, final HeaderListData data, final int layoutPos) {
        // Each row is cast directly to NetBanking before it is handled.
        selectBanking((NetBanking) data);
    }

    /*
    * call method on tap on item
    * */
    public void selectBanking(NetBanking netBanking) {
        if(presenter != null){
            NetBankingPresenter netBankingPresenter = (NetBankingPresenter) presenter;
            // No payment is started without an order id; the tapped bank's name, code and icon
            // identify it to the task.
            if (!TextUtils.isEmpty(netBankingPresenter.orderId)) {
                String name = netBanking.getName();
                String code = netBanking.getCode();
                String icon = netBanking.getIcon();
                PaymentOption option = PaymentOption.NET_BANKING;
                PaymentEvents.PaymentTarget.PayMode source = PaymentEvents.PaymentTarget.PayMode.LIST;
                // The chosen bank is submitted with source LIST, and NetBankingNavigator
                // receives the outcome.
                new PayTask.OptionPayTask(name, code, option, source, icon)
                    .attach(netBankingPresenter.orderId, new NetBankingNavigator(netBankingPresenter),
                        netBankingPresenter.context);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            // The presenter's own cleanup runs after the base class has handled destroy.
            presenter.onDestroy();
        }
    }
}

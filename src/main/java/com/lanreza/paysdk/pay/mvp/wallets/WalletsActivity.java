/*
 * Entry is start(), which passes the order id as the orderId extra and waits for a result.
 * onCreate accepts the id only if PayServiceNative still holds a pay order for it, then shows the
 * amount. The presenter's wallets come from copies of PaymentCache.wallets, built into the list at
 * once. When that cache is empty they come instead from a WalletsLoader, whose callback feeds the
 * same presenter while a loading view shows. A tap starts an option pay task for the wallet; back
 * and destroy report the page as left and release the presenter.
 */
package com.lanreza.paysdk.pay.mvp.wallets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.HeaderListData;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.model.Wallets;
import com.lanreza.paysdk.pay.mvp.base.PayOptionsSelectionActivity;

import app.pay.class_.PayLog;
import do_.do_.do_.this_.payment.task.PayTask;
import do_.do_.do_.this_.try_.wallets.PresenterView;
import do_.do_.do_.this_.try_.wallets.WalletsActivityCallback;
import do_.do_.do_.this_.try_.wallets.WalletsBasePresenter;
import do_.do_.do_.this_.try_.wallets.WalletsListCallback;
import do_.do_.do_.this_.try_.wallets.WalletsPresenter;
import pay.sdk.internal.core.remote.loader.WalletsLoader;
import pay.util.PaymentEvents;
import pay.util.PaymentCache;
import sdk.pay.core.ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Lists the wallets the order's pay type supports. The list comes from the memory cache, else the
 * server (WalletsLoader), else the file cache or the bundled asset; a tap pays with the wallet.
 */
public class WalletsActivity extends PayOptionsSelectionActivity<Wallets> implements
    PresenterView<WalletsBasePresenter>, BaseListAdapter.OnItemClickListener {

    public final PayLog.LogTag logTag = new PayLog.LogTag("WalletsActivity");
    /**
     * Injected through attachPresenter before onCreate, or built there; the casts require a
     * WalletsPresenter.
     */
    public WalletsBasePresenter presenter;

    public void attachPresenter(WalletsBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new WalletsPresenter(this, this);
        }
        WalletsPresenter walletsPresenter = (WalletsPresenter) presenter;
        walletsPresenter.sessionKey = getIntent().getStringExtra("orderId");
        // The id must be present and still map to a pay order; otherwise the activity closes and
        // no result is set.
        if (walletsPresenter.sessionKey == null
            || PayServiceNative.getInstance().getPayOrder(walletsPresenter.sessionKey) == null) {
            PayLog.error(logTag, "mOrderId can not null");
            finish();
            return;
        }
        setAmount(PayServiceNative.getInstance().getPayAmount(walletsPresenter.sessionKey));
        walletsPresenter.walletItems = new LinkedList<>();

        // copies, so the cached entries stay untouched
        List<Wallets> cached = new ArrayList<>();
        // Iteration holds the list's monitor, so it sees one consistent state with respect to any
        // other code that synchronises on the same list.
        synchronized (PaymentCache.wallets) {
            for (Wallets wallets : PaymentCache.wallets) {
                cached.add(new Wallets(wallets));
            }
        }
        // A non-empty cache skips the network: the list is built synchronously and no loading view
        // appears.
        if (!cached.isEmpty()) {
            walletsPresenter.wallets = cached;
            walletsPresenter.buildWalletsList();
        } else {
            showLoading();
            // The loader gets the debug flag and reports into the same presenter through
            // WalletsListCallback.
            WalletsLoader.create(this, PayServiceNative.getInstance().isDebugMode(),
                new WalletsListCallback(walletsPresenter)).execute();
        }
        PaymentEvents.reportPageShow(this, walletsPresenter.sessionKey, PaymentEvents.PaymentSource.WALLETS);
    }

    /**
     * Starts this activity for a result; does nothing when the orderId is empty or the activity is
     * null.
     */
    public static void start(Activity activity, String orderId, int reqCode) {
        if (!TextUtils.isEmpty(orderId) && activity != null) {
            Intent intent = new Intent(activity, WalletsActivity.class);
            intent.putExtra("orderId", orderId);
            activity.startActivityForResult(intent, reqCode);
        }
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.pay_wallets_not_found_tip;
    }

    @Override
    public String getOrderId() {
        return presenter != null ? ((WalletsPresenter) presenter).sessionKey : null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sent after super has finished the activity; the order id is still readable from the
        // presenter.
        PaymentEvents.reportPageLeave(this, getOrderId(), PaymentEvents.PaymentSource.WALLETS);
    }

    @Override
    public void onItemClick(View v, HeaderListData data, int layoutPos) {
        Wallets wallets = (Wallets) data;
        String orderId = getOrderId();
        // Taps are ignored while the order id is empty.
        if (!TextUtils.isEmpty(orderId)) {
            // Passes the wallet's display name, code and icon together with PaymentOption.WALLETS
            // and list mode; the outcome returns through WalletsActivityCallback on the same
            // presenter.
            new PayTask.OptionPayTask(wallets.getName(), wallets.getCode(), PaymentOption.WALLETS,
                PaymentEvents.PaymentTarget.PayMode.LIST, wallets.getIcon())
                .attach(orderId, new WalletsActivityCallback((WalletsPresenter) presenter), this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}

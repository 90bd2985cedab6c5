/*
 * Entry is start(), which passes the order id as the orderId extra and waits for a result.
 * onCreate reads the id into the presenter, shows the order amount, starts the presenter's app
 * scan and reports the page as shown. A tap hands the chosen app's package to a UPI pay task,
 * which reports back through a UpiNavigator over the same presenter. Back reports the page as
 * left, and destroy releases the presenter.
 */
package com.lanreza.paysdk.pay.mvp.upi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.HeaderListData;
import com.lanreza.paysdk.pay.model.UpiClient;
import com.lanreza.paysdk.pay.mvp.base.PayOptionsSelectionActivity;

import app.pay.class_.PayLog;
import do_.do_.do_.this_.payment.task.PayTask;
import pay.util.PaymentEvents;
import sdk.pay.core.ui.adapter.BaseListAdapter;
import upi.presenter.UpiBasePresenter;
import upi.presenter.UpiNavigator;
import upi.presenter.UpiPresenter;
import upi.presenter.UpiViewRef;

import java.util.LinkedList;

/**
 * Lists the installed UPI apps that the order's pay type allows, found in the background; a tap
 * pays with the chosen app.
 */
public class UpiClientActivity extends PayOptionsSelectionActivity<UpiClient> implements
    UpiViewRef<UpiBasePresenter>, BaseListAdapter.OnItemClickListener {

    public final PayLog.LogTag logTag = new PayLog.LogTag("UpiClientActivity");
    /**
     * Can be injected through setPresenter before onCreate; otherwise a UpiPresenter is built
     * there. The casts below require it to be a UpiPresenter.
     */
    public UpiBasePresenter presenter;

    public void setPresenter(UpiBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new UpiPresenter(this, this);
        }
        UpiPresenter upiPresenter = (UpiPresenter) presenter;
        upiPresenter.orderId = getIntent().getStringExtra("orderId");
        // Only a missing extra is checked here; the activity closes at once and no result is set,
        // so the caller gets RESULT_CANCELED.
        if (upiPresenter.orderId == null) {
            PayLog.error(logTag, "mOrderId can not null");
            finish();
            return;
        }
        setAmount(PayServiceNative.getInstance().getPayAmount(upiPresenter.orderId));
        upiPresenter.upiClients = new LinkedList<>();
        // task 1 scans the installed UPI apps off the main thread and binds the list when done
        upiPresenter.executeAsyncTask(1, true);
        PaymentEvents.reportPageShow(this, upiPresenter.orderId, PaymentEvents.PaymentSource.UPI);
    }

    /**
     * Starts this activity for a result; does nothing when the orderId is empty or the activity is
     * null.
     */
    public static void start(Activity activity, String orderId, int reqCode) {
        if (!TextUtils.isEmpty(orderId) && activity != null) {
            Intent intent = new Intent(activity, UpiClientActivity.class);
            intent.putExtra("orderId", orderId);
            activity.startActivityForResult(intent, reqCode);
        }
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.pay_upi_not_found_tip;
    }

    @Override
    public String getOrderId() {
        // Returns null when no presenter exists or the intent carried no order id.
        return presenter != null ? ((UpiPresenter) presenter).orderId : null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has finished the activity; the order id is still readable from the
        // presenter.
        PaymentEvents.reportPageLeave(this, getOrderId(), PaymentEvents.PaymentSource.UPI);
    }

    @Override
    public void onItemClick(View v, HeaderListData data, int layoutPos) {
        // The cast assumes every row of this list is a UpiClient.
        UpiClient client = (UpiClient) data;
        String orderId = getOrderId();
        // Taps are ignored while the order id is empty.
        if (!TextUtils.isEmpty(orderId)) {
            new PayTask.UpiPayTask(client.getPackageName(), PaymentEvents.PaymentTarget.PayMode.LIST)
                .attach(orderId, new UpiNavigator((UpiPresenter) presenter), this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before any presenter was set.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}

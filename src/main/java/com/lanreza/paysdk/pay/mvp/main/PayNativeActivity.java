/*
 * Hosts one native payment: onCreate reads the order, user source and token from the intent,
 * builds a PayService whose listener is this activity and registers it with PayServiceNative under
 * the order id. A main fragment is shown first; each PayServiceListener callback swaps in a
 * complete fragment with a matching status and sets the result through the base class. Results of
 * option screens and REQ_PAY are forwarded to the registered session. Destroying the activity
 * releases that session and clears the shared PaymentCache lists. The orderId field is kept across
 * state restore so these lookups still work.
 */
package com.lanreza.paysdk.pay.mvp.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.lanreza.paysdk.PayConfig;
import com.lanreza.paysdk.PayConstant;
import com.lanreza.paysdk.PayServiceListener;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;

import pay.sdk.core.PayService;
import app.pay.class_.PayLog;
import do_.do_.do_.this_.try_.complete.PayCompleteFragment;
import do_.do_.do_.this_.try_.complete.PayMainFragment;
import pay.util.PaymentEvents;
import pay.util.PaymentCache;

public class PayNativeActivity extends AbstractBasePayActivity implements PayServiceListener {
    public final PayLog.LogTag logTag = new PayLog.LogTag("PayNativeActivity");
    public String orderId;
    public PayOrder payOrder;
    public PayMainFragment mainFragment;
    public PayCompleteFragment completeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.nemo_pay_act_pay_native;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultEnabled = true;
        Intent intent = getIntent();
        int requestCode = -1;
        if (intent != null) {
            payOrder = intent.getParcelableExtra("payOrder");
            String userSource = intent.getStringExtra("userSource");
            String token = intent.getStringExtra("token");
            // A missing order, order id or user source ends the screen, and no session is
            // registered. The token may be empty. finish() does not return, so the lines below
            // still run, and PaymentEvents.reportNativeShow is also called with a null payOrder.
            if (payOrder == null || TextUtils.isEmpty(payOrder.getmOrderId())
                || TextUtils.isEmpty(userSource)) {
                PayLog.error(logTag, "PayOrder and orderId, userSource can not null!");
                finish();
            } else {
                orderId = payOrder.getmOrderId();
                payOrder.setUserSource(userSource);
                payOrder.setToken(token);
                requestCode = intent.getIntExtra("requestCode", -1);
                // The session reports back to this activity, so the callbacks below drive the
                // screen; registerPayment gets the requestCode that start placed in the extra, or
                // -1.
                PayConfig config = new PayConfig.Builder().setPayServiceListener(this).build();
                PayService service = new PayService(this, config);
                service.setup(payOrder, payOrder.getUserSource(), payOrder.getToken());
                PayServiceNative.getInstance().registerPayment(orderId, service, payOrder, requestCode);
            }
        }

        setTitleText(R.string.pay_native_title);
        // The main fragment is built only once, carrying the order id, and placed in
        // pan_native_frame; without an order no fragment is shown.
        if (payOrder != null) {
            if (mainFragment == null) {
                PayMainFragment fragment = new PayMainFragment();
                fragment.orderId = payOrder.getmOrderId();
                mainFragment = fragment;
            }
            replaceFragment(mainFragment, R.id.pan_native_frame);
        }
        PaymentEvents.reportNativeShow(this, payOrder);
    }

    /**
     * Puts the extras onCreate reads; requestCode is sent both as an extra, for registerPayment,
     * and as the activity request code.
     */
    public static void start(Activity activity, PayOrder payOrder, String userSource, String token, int requestCode) {
        Intent intent = new Intent(activity, PayNativeActivity.class);
        intent.putExtra("payOrder", payOrder);
        intent.putExtra("userSource", userSource);
        intent.putExtra("token", token);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the order id is saved, so onRestoreInstanceState can put back the key used for
        // session lookups.
        outState.putString("orderId", orderId);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        orderId = savedInstanceState.getString("orderId");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The session registered in onCreate is released and then dropped from pendingPayments
        // under the singleton's lock; with no order id or no registered session nothing is
        // released.
        if (!TextUtils.isEmpty(orderId)) {
            //remove from cached
            PayService service = PayServiceNative.getSession(orderId);
            if (service != null) {
                service.release();
                PayServiceNative instance = PayServiceNative.getInstance();
                synchronized (instance) {
                    instance.pendingPayments.remove(orderId);
                }
            }
        }
        // The shared cached cards, bank lists and wallets are cleared on every destroy, whether or
        // not a session was found.
        synchronized (PaymentCache.class) {
            PaymentCache.cards.clear();
            PaymentCache.netBankingsBackup.clear();
            PaymentCache.netBankingsByKey.clear();
            PaymentCache.wallets.clear();
        }
    }

    @Override
    public void onPaySuccess(String orderId) {
        String info = "PayStatus" + " onPaySuccess: " + orderId + ", " + this;
        PayLog.info(logTag, info);
        // Success shows the SUCCESSFUL complete screen before the base class records the success
        // result.
        setStatus(PayCompleteFragment.CompleteStatus.SUCCESSFUL);
        setSuccessResult(orderId);
    }

    @Override
    public void onBackPressedCancel(String orderId) {
        String info = "PayStatus" + " onBackPressedCancel: " + orderId + ", " + this;
        PayLog.info(logTag, info);
        // Leaving with back is shown as PENDING rather than as a failure, and is stored as a
        // cancel result.
        setStatus(PayCompleteFragment.CompleteStatus.PENDING);
        setCancelResult(orderId);
    }

    @Override
    public void finish() {
        super.finish();
        // When PayLog debugging is on, the stack trace shows which path closed the screen.
        if (PayLog.debugEnabled){
            PayLog.info( logTag,"finish activity:"+Log.getStackTraceString(new Throwable()));
        }
    }

    @Override
    public void onTranPending(String orderId, String statusMsg) {
        String info = "PayStatus" + " onTranPending: " + orderId + ", " + statusMsg + ", " + this;
        PayLog.info(logTag, info);
        // A pending transaction is shown with the FAILED_ERROR2 status and stored as a failure
        // together with its status message.
        setStatus(PayCompleteFragment.CompleteStatus.FAILED_ERROR2);
        setFailureResult(orderId, statusMsg);
    }

    @Override
    public void onPayError(String errOrderId, PayError payError) {
        String info = "PayStatus" + " onPayError: " + errOrderId + ", " +
            payError.getMsg() + ", " + this;
        PayLog.error(logTag, info);
        // setStatus builds the screen for the orderId field, while the stored error result uses
        // errOrderId as received.
        setStatus(PayCompleteFragment.CompleteStatus.FAILED_ERROR1);
        setErrorResult(errOrderId, payError);
        // An order error also shows its message in a dialog on top of the complete screen.
        if (payError.getCode() == PayError.ORDER_ERROR) {
            showMessageDialog(payError.getMsg());
        }
        if (PayServiceNative.getInstance().isDebugMode()) {
            PayLog.error(logTag, Log.getStackTraceString(new Throwable()));
        }
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is reported only while the main fragment is visible, not once the complete fragment
        // has replaced it.
        if (mainFragment != null && mainFragment.isVisible()) {
            PaymentEvents.reportNativeBack(this, payOrder);
        }
    }

    public final void setStatus(PayCompleteFragment.CompleteStatus status) {
        // One complete fragment is reused, so later status changes only update it.
        if (completeFragment == null) {
            PayCompleteFragment fragment = new PayCompleteFragment();
            fragment.orderId = orderId;
            completeFragment = fragment;
        }

        // The title names the payment option PayServiceNative holds for this order.
        String title = getString(R.string.pay_complete_title,
            PayServiceNative.getInstance().getPaymentOption(orderId).getName());
        if (titleView != null) {
            titleView.setText(title);
        }
        completeFragment.status = status;
        // The new status is bound to the fragment's current view before the fragment is placed in
        // the frame.
        completeFragment.bindCompleteView(completeFragment.getView());
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.pan_native_frame, completeFragment);
            // commitAllowingStateLoss lets a callback that arrives after state was saved still
            // swap the screen; any exception is only printed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 10001 to 10004 are option screens. Any of their results except a cancel is
        // passed to the session as REQ_PAY, whatever the original code was.
        boolean optionRequest = requestCode == PayConstant.REQ_CODE_NET_BANKING
            || requestCode == PayConstant.REQ_CODE_WALLETS || requestCode == PayConstant.REQ_CODE_CARD
            || requestCode == PayConstant.REQ_CODE_UPI;
        // a cancelled option screen is not forwarded to the payment session
        if (optionRequest && resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // Option results and REQ_PAY results go to the session registered for this order; without
        // a session they are dropped.
        if (optionRequest || requestCode == PayConstant.REQ_PAY) {
            PayService service = PayServiceNative.getSession(orderId);
            if (service != null) {
                service.handleResult(PayConstant.REQ_PAY, resultCode, data);
            }
        }
    }
}

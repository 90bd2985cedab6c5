/*
 * Base screen for the payment flows: onCreate marks the window secure, installs the layout from
 * getLayoutId, and wires the shared title bar, back button and loading overlay. Each set*Result
 * method builds an Intent with orderId, passes it to setResult at once, and keeps it with its code
 * in resultIntent and resultCode. When resultEnabled is true, onBackPressed replays that stored
 * result, and onActivityResult ignores returned results. Otherwise a REQ_PAY result is forwarded
 * unchanged and the screen finishes.
 */
package com.lanreza.paysdk.pay.mvp.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.lanreza.paysdk.PayConstant;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.base.BaseFragmentActivity;
import com.lanreza.paysdk.pay.model.PayError;

import java.util.Set;

import app.pay.class_.PayLog;
import app.ui.this_.goto_.dialog.NoteFailDialog;

public abstract class AbstractBasePayActivity extends BaseFragmentActivity {

    /**
     * Called from onCreate before a subclass's own onCreate body runs, so it must not rely on
     * state set up there.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * May return null; onBackPressed then skips its fallback success result.
     */
    @Nullable
    public abstract String getOrderId();

    public TextView titleView;
    public View loadingView;
    public final PayLog.LogTag payLogger = new PayLog.LogTag("AbstractBasePay");
    /**
     * When true, onBackPressed re-sends the stored result and onActivityResult returns without
     * forwarding anything.
     */
    public boolean resultEnabled = false;
    public int resultCode = 0;
    /**
     * Lets onStop hide the overlay only when showLoading actually made it visible.
     */
    public boolean loadingShown;
    /**
     * Kept with resultCode so onBackPressed can pass the same Intent and code to setResult again.
     */
    public Intent resultIntent;

    public NoteFailDialog messageDialog = null;

    /**
     * Builds and shows the dialog only once: while messageDialog is set, later calls are ignored,
     * even with a different message. Dismissing it runs onBackPressed, which closes this screen.
     */
    public void showMessageDialog(String msg) {
        if (messageDialog == null) {
            messageDialog = new NoteFailDialog(this);
            // The text is stored on the dialog and also put straight into its content view when
            // that view already exists.
            messageDialog.content = msg;
            TextView messageView = messageDialog.contentText;
            if (messageView != null) {
                messageView.setText(msg);
            }
            Dialog dialog = messageDialog.dialog;
            if (dialog != null) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Closing goes through onBackPressed, so the stored result is applied
                        // first.
                        onBackPressed();
                    }
                });
            }
            // show only when the dialog can be shown and is not already visible
            if (messageDialog.isContextValid()) {
                Dialog shownDialog = messageDialog.dialog;
                if (shownDialog != null && !shownDialog.isShowing()) {
                    messageDialog.dialog.show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        PayLog.debug(payLogger, "onCreate : " + this);
        // The layout has to be set before the findViewById calls below; subclasses look up their
        // views only after calling super.onCreate.
        setContentView(getLayoutId());
        loadingView = findViewById(R.id.loading_view_layout);
        initTitleBar();
    }

    @Override
    public void onStop() {
        super.onStop();
        PayLog.debug(payLogger, "onStop : " + this);
        // Hides a visible overlay when the screen leaves the foreground, so it is not still
        // showing on return.
        if (loadingShown) {
            hideLoading();
        }
    }


    public void setTitleText(int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    /**
     * All four set*Result methods build extras that always include orderId, call setResult
     * immediately, then cache the Intent and code for onBackPressed.
     */
    public void setSuccessResult(String orderId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        setResult(10002, intent);
        resultIntent = intent;
        resultCode = 10002;
    }

    /**
     * error must be non-null; its code and message go into errCode and errMsg beside orderId.
     */
    public void setErrorResult(String orderId, PayError error) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putInt("errCode", error.getCode());
        bundle.putString("errMsg", error.getMsg());
        intent.putExtras(bundle);
        setResult(10001, intent);
        resultIntent = intent;
        resultCode = 10001;
    }

    /**
     * Unlike setErrorResult, this adds only errMsg, with no errCode.
     */
    public void setFailureResult(String orderId, String msg) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("errMsg", msg);
        intent.putExtras(bundle);
        setResult(10004, intent);
        resultIntent = intent;
        resultCode = 10004;
    }

    public void setCancelResult(String orderId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        setResult(10005, intent);
        resultIntent = intent;
        resultCode = 10005;
    }

    /**
     * Looks the views up on each call, so running it again from onResume rebinds them; a layout
     * without back_ic gets no back handler.
     */
    public final void initTitleBar() {
        titleView = findViewById(R.id.top_title);
        AppCompatImageButton backButton = findViewById(R.id.back_ic);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routed through onBackPressed rather than finish so the result replay runs.
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result already chosen on this screen takes priority over whatever the launched screen
        // returned.
        if (resultEnabled) {
            return;
        }
        if (requestCode == PayConstant.REQ_PAY) {  //Identify request code
            // Extras are logged only in debug mode, and only values readable as strings.
            if (PayLog.isDebugMode()) {
                PayLog.info(payLogger, "ReqCode : " + PayConstant.REQ_PAY);
                PayLog.info(payLogger, "API Response : ");
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Set<String> keys = bundle.keySet();
                        for (String key : keys) {
                            if (bundle.getString(key) != null) {
                                PayLog.info(payLogger, "onActivityResult:" + key + " : " + bundle.getString(key));
                            }
                        }
                    }
                }
            }
            // Forwards the returned Intent with RESULT_OK regardless of the resultCode that came
            // back.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (resultEnabled) {
            if (resultIntent != null) {
                // Example: after setFailureResult("A1", "x"), this sets code 10004 again with the
                // same Intent.
                setResult(resultCode, resultIntent);
            } else if (getOrderId() != null) {
                // With no stored Intent, a success result with code 10002 is built from
                // getOrderId.
                setSuccessResult(getOrderId());
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the message dialog from outliving the activity.
        if (messageDialog != null) {
            messageDialog.dismissDialog();
        }
        PayLog.debug(payLogger, "onDestroy :" + this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PayLog.debug(payLogger, "onPause : " + this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PayLog.debug(payLogger, "onResume : " + this);
        initTitleBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        PayLog.debug(payLogger, "onStart : " + this);
    }

    public void showLoading() {
        PayLog.debug(payLogger, "showLoading");
        // Retries the lookup in case onCreate found no view; if the layout still lacks it, nothing
        // is shown and loadingShown stays false.
        if (loadingView == null) {
            loadingView = findViewById(R.id.loading_view_layout);
        }
        if (loadingView != null) {
            loadingShown = true;
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        PayLog.debug(payLogger, "hideLoading");
        if (loadingView != null) {
            loadingShown = false;
            // INVISIBLE keeps the overlay's layout space, unlike GONE.
            loadingView.setVisibility(View.INVISIBLE);
        }
    }


}

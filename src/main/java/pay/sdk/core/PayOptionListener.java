/*
 * Receives the outcome of the pay option lookup for one order and turns it into navigation. On
 * success it opens PayNativeActivity, on a request for a single pay type it launches that type
 * with the SimplePay option, and on failure it reports through PayServiceNative.showError. The
 * activity is held through a SoftReference and checked again on each callback, so a finished or
 * collected activity leads to an error report instead of a launch. The order, user source, token
 * and request code given to the constructor are passed on as they are.
 */
package pay.sdk.core;

import android.app.Activity;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.mvp.main.PayNativeActivity;

import java.lang.ref.SoftReference;

import pay.sdk.core.impl.paytype.PayTypeFactory;
import pay.sdk.core.module.option.PayOptionLogic;

/**
 * Opens the checkout for the order once its pay types are known; failures go to the error toast.
 */
public class PayOptionListener implements PayOptionLogic.Callback {

    public PayServiceNative service;
    public SoftReference<Activity> activityRef;
    public PayOrder payOrder;
    public String userSource;
    public String token;
    public int reqCode;

    public PayOptionListener(PayServiceNative service, SoftReference<Activity> activityRef, PayOrder payOrder,
                             String userSource, String token, int reqCode) {
        this.service = service;
        this.activityRef = activityRef;
        this.payOrder = payOrder;
        this.userSource = userSource;
        this.token = token;
        this.reqCode = reqCode;
    }

    /**
     * Null when the activity is gone or finishing.
     */
    public final Activity getActivity() {
        // A missing reference and a SoftReference already cleared by the collector both give null
        // here.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    @Override
    public void onSuccess() {
        Activity activity = getActivity();
        if (activity == null) {
            PayServiceNative.showError(service, "PayOptionListener: the activity is finished");
            return;
        }
        PayNativeActivity.start(activity, payOrder, userSource, token, reqCode);
    }

    @Override
    public void onFail(String msg) {
        PayServiceNative.showError(service, msg);
    }

    @Override
    public void onOpenPayType(String payType) {
        Activity activity = getActivity();
        IPayType type = PayTypeFactory.getPayType(payType);
        // Both a live activity and a registered IPayType are required; getPayType gives null for
        // an empty or unknown name.
        if (activity == null || type == null) {
            PayServiceNative.showError(service, "PayOptionListener: can not open pay type " + payType);
            return;
        }
        // The SimplePay option is launched with a null token id.
        type.launch(activity, payOrder, PaymentOption.SimplePay.getName(), null, reqCode);
    }
}

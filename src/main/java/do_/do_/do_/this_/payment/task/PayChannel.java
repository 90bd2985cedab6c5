/*
 * Base for payment channels: holds the activity and the callback that receives results, and
 * declares the start step plus one pay method per task type. failWithCode turns a code and message
 * into a PayError and sends it to onFailure, doing nothing when no callback is set.
 */
package do_.do_.do_.this_.payment.task;

import android.app.Activity;
import android.content.Intent;

import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;

import do_.do_.do_.this_.payment.PayResultCallback;

public abstract class PayChannel {

    public Activity activity;

    public PayResultCallback resultCallback;

    /**
     * Only the activity is dropped; the callback stays, so failWithCode still reports after
     * release.
     */
    public void release(){
        this.activity = null;
    }

    public PayChannel(Activity activity, PayResultCallback callback) {
        this.activity = activity;
        this.resultCallback = callback;
    }

    public void failWithCode(int code, String msg) {
        if (resultCallback == null) {
            return;
        }
        PayError error = new PayError(code, msg);
        resultCallback.onFailure(error);
    }

    public abstract void startChannel(PayOrder payOrder, PayTask currentTask);

    public abstract void payBySimple(PayTask.SimplePayTask task);

    public abstract void payByOption(PayTask.OptionPayTask task);

    public abstract void payByUpi(PayTask.UpiPayTask task);

    public abstract void payByCard(PayTask.CardPayTask task);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}

/*
 * Channel that pays nothing: each pay method and any activity result fail with a LOGIC_ERROR
 * through the result callback's onFailure, while startChannel does nothing.
 */
package do_.do_.do_.this_.payment.task;

import android.app.Activity;
import android.content.Intent;

import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;

import do_.do_.do_.this_.payment.PayResultCallback;

public class UnsupportedPayChannel extends PayChannel {
    public UnsupportedPayChannel(Activity activity, PayResultCallback callback) {
        super(activity, callback);
    }

    /**
     * Left empty, so a startPay that reaches this channel only reports the start event and
     * produces no result.
     */
    @Override
    public void startChannel(PayOrder payOrder, PayTask currentTask) {

    }

    @Override
    public void payBySimple(PayTask.SimplePayTask task) {
        failWithCode(PayError.LOGIC_ERROR, "PayOrderImpl the default not support simplePay");
    }

    @Override
    public void payByOption(PayTask.OptionPayTask task) {
        failWithCode(PayError.LOGIC_ERROR, "PayOrderImpl the default not support option");
    }

    @Override
    public void payByUpi(PayTask.UpiPayTask task) {
        failWithCode(PayError.LOGIC_ERROR, "PayOrderImpl the default not support upi");
    }

    @Override
    public void payByCard(PayTask.CardPayTask task) {
        failWithCode(PayError.LOGIC_ERROR, "PayOrderImpl the default not support card");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from any activity produce a failure, since requestCode and resultCode are not
        // checked.
        failWithCode(PayError.LOGIC_ERROR, "PayOrderImpl onActivityResult the default not support");
    }
}

/*
 * Shows the outcome of a payment. status and orderId are set before the view exists, and
 * onViewCreated then calls bindCompleteView. That method inflates the one ViewStub that matches
 * the status, sets the shared title and icon, and sets completed. On success it also records how
 * the order was paid: for card payments it stores a flag in preferences, and for other options it
 * saves a history entry from the session's current task. A NULL status leaves the inflated layout
 * untouched.
 */
package do_.do_.do_.this_.try_.complete;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;

import app.pay.class_.PrefsStore;
import app.pay.sdk.mvp.BaseFragment;
import do_.do_.do_.this_.payment.PayController;
import do_.do_.do_.this_.payment.task.PayTask;
import pay.http.callback.AppHelper;
import pay.util.PayHistoryUtil;

/*
支付完成页面
 */
public class PayCompleteFragment extends BaseFragment {

    /**
     * NULL means no result has been chosen; bindCompleteView does nothing while status holds it.
     */
    public CompleteStatus status = CompleteStatus.NULL;//默认初始化为NULL
    public String orderId;
    /**
     * Set by each non-NULL case of bindCompleteView, after which later calls return early.
     */
    public boolean completed;

    //系统创建View的方法
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nemo_pay_native_complete_frm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindCompleteView(view);
    }

    // 有各种不同的布局文件用来显示不同的交易结果
    public final void bindCompleteView(View completeView) {
        // completed 避免重复加载布局
        if (status == CompleteStatus.NULL || completeView == null || completed) {
            return;
        }
        // The title and icon belong to the common layout, while each case adds its own body from a
        // stub.
        TextView tvTitle = completeView.findViewById(R.id.pay_complete_tv_title);
        ImageView ivIcon = completeView.findViewById(R.id.pay_complete_iv_icon);
        switch (status) {
            case SUCCESSFUL:
                ViewStub stubSuccess = completeView.findViewById(R.id.pay_complete_layout_success);
                // The stub is replaced by its layout, so the amount text view can only be found
                // after this call.
                stubSuccess.inflate();
                TextView tvAmount = completeView.findViewById(R.id.pay_native_complete_success_text);
                tvAmount.setText(completeView.
                        getResources().
                        getString(R.string.pay_native_pay_amount, PayServiceNative.getInstance().getPayAmount(orderId)));
                tvTitle.setTextColor(completeView.getResources().getColor(R.color.pay_native_complete_success_title_color));
                tvTitle.setText(R.string.pay_complete_success_title);
                ivIcon.setImageResource(R.drawable.nemo_pay_ic_pay_complete_success);
                // completed is set before the recording below, so a second call cannot store the
                // card flag or the history twice.
                completed = true;
                //交易成功后，的逻辑

                PayOrder payOrder = PayServiceNative.getInstance().getPayOrder(orderId);
                // Without an order, the success view is still shown but nothing is recorded.
                if (payOrder != null) {
                    //获取交易方式
                    PaymentOption paymentOption = PayServiceNative.getInstance().getPaymentOption(orderId);
                    if (PaymentOption.CARD == paymentOption) {
                        Context context = getContext();
                        String key = AppHelper.getOrderKey(payOrder);
                        if (context != null && !TextUtils.isEmpty(key) && payOrder.isRealPhone()) {
                            // The flag key is the order key plus a suffix, so a key of abc gives
                            // abc_card. It is only written when there is a context, the key is not
                            // empty and the order is for a real phone.
                            PrefsStore.putValue(context, key + "_card", Boolean.TRUE);
                        }
                    } else {
                        /**
                         * 更新交易历史记录
                         */
                        PayController controller = PayServiceNative.getSession(orderId).payController;
                        // History uses the current task of the session's controller; if there is
                        // none, nothing is saved.
                        PayTask currentTask = controller != null ? controller.currentTask : null;
                        if (currentTask != null) {
                            // The pay type comes from the task's own option and token, while the
                            // option saved with it is the one the service holds for the order.
                            PayHistoryUtil.saveHistory(getContext(), payOrder.getPayType(currentTask.paymentOption, currentTask.tokenId), paymentOption, currentTask);
                        }
                    }
                }
                break;
            case PENDING:
                ViewStub stubPending = completeView.findViewById(R.id.pay_complete_layout_pending);
                stubPending.inflate();
                TextView tvOrderIdPending = completeView.findViewById(R.id.pay_complete_tv_orderid);
                // The pending layout and the first failure layout show the order id; the second
                // failure layout does not.
                tvOrderIdPending.setText(orderId);
                tvTitle.setText(R.string.pay_complete_pending_title);
                tvTitle.setTextColor(completeView.getResources().getColor(R.color.pay_native_complete_pending_title_color));
                ivIcon.setImageResource(R.drawable.nemo_pay_ic_pay_complete_pending);
                completed = true;
                break;
            case FAILED_ERROR1:
                ViewStub stubFailOne = completeView.findViewById(R.id.pay_complete_layout_fail);
                stubFailOne.inflate();
                TextView tvOrderIdFailed = completeView.findViewById(R.id.pay_complete_tv_orderid);
                tvOrderIdFailed.setText(orderId);
                tvTitle.setText(R.string.pay_complete_fail_title);
                tvTitle.setTextColor(completeView.getResources().getColor(R.color.pay_native_complete_fail_title_color));
                ivIcon.setImageResource(R.drawable.nemo_pay_ic_pay_complete_fail);
                completed = true;
                break;
            case FAILED_ERROR2:
                ViewStub stubFailTwo = completeView.findViewById(R.id.pay_complete_layout_fail2);
                stubFailTwo.inflate();
                tvTitle.setText(R.string.pay_complete_fail_title);
                tvTitle.setTextColor(completeView.getResources().getColor(R.color.pay_native_complete_fail_title_color));
                ivIcon.setImageResource(R.drawable.nemo_pay_ic_pay_complete_fail);
                completed = true;
                break;
        }
    }


    //四个交易结果
    public enum CompleteStatus {
        SUCCESSFUL,
        PENDING,
        FAILED_ERROR1,
        FAILED_ERROR2,
        /**
         * The default value, used until a result is assigned; it has no layout.
         */
        NULL
    }
}

package do_.do_.do_.this_.payment;

import com.lanreza.paysdk.pay.model.PayError;

/** 支付任务的回调 */
public interface PayResultCallback {

    /** 支付成功 */
    void onSuccess();

    /**
     * 支付失败
     *
     * @param error 支付错误信息
     */
    void onError(PayError error);

    /**
     * 支付取消
     */
    void onCancel();

    /**
     * 支付过程中
     */
    void onPending(String message);

    /**
     * 渠道处理失败
     *
     * @param error 错误信息
     */
    void onFailure(PayError error);
}

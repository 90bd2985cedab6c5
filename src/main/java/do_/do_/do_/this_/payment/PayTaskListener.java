/*
 * Base listener for a payment task's lifecycle: subclasses must implement onStart, while the
 * error, request-done, order-finish and cleanup hooks default to doing nothing.
 */
package do_.do_.do_.this_.payment;

public abstract class PayTaskListener {

    /**
     * 支付任务已开启
     */
    public abstract void onStart();

    /**
     * 错误处理
     *
     * @param msg 错误信息
     */
    public void onError(String msg) {

    }

    /**
     *请求任务已结束
     */
    public void onRequestDone() {

    }

    /**
     *提交订单任务已结束
     */
    public void onPayOrderFinish() {

    }

    /**
     *支付监听任务已结束，并不是支付完成
     */
    public void onCleanup() {

    }
}

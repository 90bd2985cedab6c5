package com.lanreza.paysdk;

import com.lanreza.paysdk.pay.model.PayError;

/**
 * @Description: pay回调
 */
public interface PayServiceListener {
    /**
     * 支付成功
     *
     * @param orderId 支付订单
     */
    void onPaySuccess(String orderId);

    /**
     * 支付失败
     *
     * @param orderId 支付订单
     * @param error   error
     */
    void onPayError(String orderId, PayError error);

    /**
     * 用户返回取消支付
     *
     * @param orderId 支付订单
     */
    void onBackPressedCancel(String orderId);

    /**
     * 交易处理中
     *
     * @param orderId 支付订单
     * @param message 错误信息
     */
    void onTranPending(String orderId, String message);
}

/*
 * Contract that each pay-type handler fulfils for IPayAdapterFactory. A handler reports whether
 * the device can use it, is initialised with the Application, builds a PayChannel for a checkout
 * screen, and answers which payment options, wallet codes and net-banking data it serves. It
 * reports whether an option is ready through OptionReadyCallback, not as a return value.
 */
package com.lanreza.paysdk.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;

import lib.pay.core.internal.callback.OptionReadyCallback;
import do_.do_.do_.this_.payment.PayResultCallback;
import do_.do_.do_.this_.payment.task.PayChannel;

public interface IPayType {
    boolean checkEnvironmental(); //检测当前支付是否满足要求
    PayChannel createPayOrderImpl(Activity checkoutActivity, PayResultCallback callback); //创建支付通道
    String getName();
    String[] getUpiClients(Context context);
    String getWalletsCode(String walletsName);
    void init(Application application);
    boolean isSupportOpenPay();
    void isOptionReady(Context context, PaymentOption option, String attribute, OptionReadyCallback callback);
    /**
     * This is the attribute-specific check; IPayAdapterFactory uses this form both to pick a
     * handler and to answer isSupportOption.
     */
    boolean isSupportOption(PaymentOption option, String attribute);
    boolean isSupportOptions(PaymentOption option); //判断是否支持此支付方式,不区分属性值
    void launch(Activity attachActivity, PayOrder payOrder, String option, String attribute, int requestCode);

    String getLocalAllNetBankingFile();
    String getLocalPopularNetBankingFile();
    String getNetBankingGroup();
}

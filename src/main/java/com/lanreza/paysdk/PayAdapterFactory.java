/*
 * Adapter factory for country code "in" that registers two pay types under string keys.
 */
package com.lanreza.paysdk;

import com.cashfree.pg.CFPaymentService;
import com.lanreza.paysdk.pay.IPayAdapterFactory;

import pay.cashfree.order.CashFreePayType;
import app.paytm.order.PaytmPayType;

/**
 * @Description: 增加支持的adpater
 */
public class PayAdapterFactory extends IPayAdapterFactory {
    @Override
    public String getCountry() {
        return "in";
    }

    @Override
    public void initPayType() {
        sSupportPayTypes.put("paytm", new PaytmPayType());
        sSupportPayTypes.put("cashfree", new CashFreePayType());
        // Overwrites PayConstant.REQ_PAY, which defaults to 10005, with the payment library's
        // request code; PayServiceJs passes that value when it registers payments.
        PayConstant.REQ_PAY = CFPaymentService.REQ_CODE;
    }
}

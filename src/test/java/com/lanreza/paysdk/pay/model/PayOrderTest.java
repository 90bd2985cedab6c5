/*
 * Checks the order in which PayOrder.getPayType picks a pay type for an option and code: each step
 * adds a higher-ranked source, and the answer switches to it.
 */
package com.lanreza.paysdk.pay.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    @Test
    public void payTypeComesFromOptionAndCodeThenOptionThenServerThenGame() {
        PayOrder order = new PayOrder();
        order.setPayType("game");
        assertEquals("game", order.getPayType(PaymentOption.WALLETS, "1007"));
        order.putExtInfo("order_pay_type", "server");
        assertEquals("server", order.getPayType(PaymentOption.WALLETS, "1007"));
        order.putExtPayType(new PaymentOptionInfo(PaymentOption.WALLETS, null), "option");
        assertEquals("option", order.getPayType(PaymentOption.WALLETS, "1007"));
        order.putExtPayType(new PaymentOptionInfo(PaymentOption.WALLETS, "1007"), "code");
        assertEquals("code", order.getPayType(PaymentOption.WALLETS, "1007"));
        // The code-specific entry matches only code 1007, so asking with 1006 falls back to the
        // entry stored for the option with a null code.
        assertEquals("option", order.getPayType(PaymentOption.WALLETS, "1006"));
    }
}

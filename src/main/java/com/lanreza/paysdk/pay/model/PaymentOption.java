/*
 * Payment methods offered at checkout, each carrying a display name that get matches when turning
 * a string back into an option.
 */
package com.lanreza.paysdk.pay.model;

/**
 * 支付方式
 */
public enum PaymentOption {

    CARD("Card"),
    UPI("Upi"),
    NET_BANKING("Net Banking"),
    WALLETS("Wallets"),
    SimplePay("SimplePay"),
    NULL("");


    public String name;

    PaymentOption(String name) {
        this.name = name;
    }

    /**
     * Exact, case-sensitive match on the display name. "Net Banking" gives NET_BANKING, while "net
     * banking", null or any unknown text falls through to NULL.
     */
    public static PaymentOption get(String aName) {
        if (CARD.name.equals(aName)) {
            return CARD;
        }
        if (UPI.name.equals(aName)) {
            return UPI;
        }
        if (NET_BANKING.name.equals(aName)) {
            return NET_BANKING;
        }
        if (WALLETS.name.equals(aName)) {
            return WALLETS;
        }
        if (SimplePay.name.equals(aName)) {
            return SimplePay;
        }
        if (NULL.name.equals(aName)) {
            return NULL;
        }

        return NULL;
    }

    public static boolean isNetBanking(PaymentOption aOption) {
        return aOption == NET_BANKING;
    }

    public static boolean isWallets(PaymentOption aOption) {
        return aOption == WALLETS;
    }

    public String getName() {
        return name;
    }

}

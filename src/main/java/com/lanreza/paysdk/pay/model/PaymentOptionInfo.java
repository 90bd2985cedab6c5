/*
 * Pairs a PaymentOption with a code and works as a value-equal map key, including in
 * PayOrder.mExtPayType. That map is parceled through writeSerializable, so this class implements
 * Serializable.
 */
package com.lanreza.paysdk.pay.model;

import java.io.Serializable;

/**
 * 支付方式信息
 */
public class PaymentOptionInfo implements Serializable {

    public PaymentOption mOption;
    public String mCode;

    public PaymentOptionInfo(PaymentOption aOption, String aCode) {
        mOption = aOption;
        mCode = aCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentOptionInfo)) return false;

        PaymentOptionInfo that = (PaymentOptionInfo) o;

        // Options compare by enum identity and codes with equals; two null codes count as equal.
        if (mOption != that.mOption) return false;
        return mCode != null ? mCode.equals(that.mCode) : that.mCode == null;
    }

    public String getCode() {
        return mCode;
    }

    public PaymentOption getOption() {
        return mOption;
    }

    @Override
    public int hashCode() {
        // Computes 31 * optionHash + codeHash, with null counting as 0, matching equals. Changing
        // either public field while the object is a map key leaves it stored under its old hash.
        int result = mOption != null ? mOption.hashCode() : 0;
        result = 31 * result + (mCode != null ? mCode.hashCode() : 0);
        return result;
    }

}

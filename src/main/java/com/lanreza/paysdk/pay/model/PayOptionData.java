/*
 * Groups the PayOption items listed under the JSON key ext with the pay_type they belong to. A
 * missing ext leaves payOptionList null.
 */
package com.lanreza.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayOptionData {

    @SerializedName("ext")
    public List<PayOption> payOptionList;

    @SerializedName("pay_type")
    public String payType;

    public List<PayOption> getPayOptionList() {
        return payOptionList;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayOptionList(List<PayOption> payOptionList) {
        this.payOptionList = payOptionList;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}

/*
 * One payment item from the server, mapping the JSON keys code, opt and pay_type to plain fields
 * with getters and setters.
 */
package com.lanreza.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

/**
 * 支付项目类
 */
public class PayOption {

    @SerializedName("code")
    public String code;
    @SerializedName("opt")
    public String option;
    @SerializedName("pay_type")
    public String payType;

    public String getCode() {
        return code;
    }

    public String getOption() {
        return option;
    }

    public String getPayType() {
        return payType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}

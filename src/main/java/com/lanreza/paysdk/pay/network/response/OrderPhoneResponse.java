/*
 * Gson model of an order phone answer: status, msg and the phone number.
 */
package com.lanreza.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;

public class OrderPhoneResponse {

    public static final int STATUS_SUC = 1;

    @SerializedName("status")
    public int status;
    @SerializedName("msg")
    public String msg;
    @SerializedName("phone")
    public String phone;

    public String getPhone() {
        return phone;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Success means status exactly 1; a missing status stays 0.
     */
    public boolean isSuc() {
        return (status == STATUS_SUC);
    }
}

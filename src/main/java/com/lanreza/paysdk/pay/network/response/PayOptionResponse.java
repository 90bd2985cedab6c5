/*
 * Gson-mapped reply with a numeric status and a single PayOptionData object read from the JSON
 * "data" key; isSuc is true only for status 1.
 */
package com.lanreza.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;
import com.lanreza.paysdk.pay.model.PayOptionData;

public class PayOptionResponse {

    public static final int STATUS_SUC = 1;

    @SerializedName("status")
    public int status;
    /**
     * Stays null when the "data" key is missing from the JSON, whatever the status says.
     */
    @SerializedName("data")
    public PayOptionData data;

    public int getStatus() {
        return status;
    }

    public PayOptionData getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(PayOptionData data) {
        this.data = data;
    }

    public boolean isSuc() {
        return (status == STATUS_SUC);
    }
}

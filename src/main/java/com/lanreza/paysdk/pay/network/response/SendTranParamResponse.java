/*
 * Gson-mapped reply carrying a status code and msg text; isSuc accepts status 1 only, and msg
 * holds the accompanying text for any code.
 */
package com.lanreza.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;

public class SendTranParamResponse {

    public static final int STATUS_SUC = 1;

    @SerializedName("status")
    public int status;
    @SerializedName("msg")
    public String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuc() {
        return (status == STATUS_SUC);
    }
}

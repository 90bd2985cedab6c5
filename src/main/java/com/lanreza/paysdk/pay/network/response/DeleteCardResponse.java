/*
 * Gson-mapped reply to a card deletion, carrying only a numeric status and a msg string; isSuc is
 * true only for status 1, so a missing status field, left at 0, reads as failure.
 */
package com.lanreza.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;

public class DeleteCardResponse {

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

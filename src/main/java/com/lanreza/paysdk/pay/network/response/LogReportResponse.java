/*
 * Gson model of a log report answer that holds only status and msg; toString prints both for
 * logging.
 */
package com.lanreza.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;

public class LogReportResponse {

    @SerializedName("status")
    public int status;
    @SerializedName("msg")
    public String msg;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "LogReportResponse{status=" + status + ", msg=" + msg + "}";
    }
}

/*
 * Gson model of a location lookup answer: a status, a message and the country, state and city.
 */
package com.lanreza.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;

public class LocationResponse {

    public static final int STATUS_SUC = 1;

    @SerializedName("status")
    public int status;
    @SerializedName("msg")
    public String msg;
    @SerializedName("country")
    public String country;
    @SerializedName("state")
    public String state;
    @SerializedName("city")
    public String city;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * status is a primitive, so an answer without it keeps 0 and counts as failed; only 1
     * succeeds.
     */
    public boolean isSuc() {
        return (status == STATUS_SUC);
    }
}

/*
 * Models the order reply for the Cashfree payment flow as Gson-mapped string fields layered on the
 * shared OrderResponse base. Each field takes its value from the JSON key named in its
 * @SerializedName. The fields are public and are also wrapped by plain getters and setters, so a
 * read or write through either path touches the same storage. No field is validated, converted or
 * defaulted here, so any key missing from the JSON leaves its field null.
 */
package com.lanreza.paysdk.inpay.cashfree.network.response;

import com.google.gson.annotations.SerializedName;
import com.lanreza.paysdk.pay.network.response.OrderResponse;

public class OrderCashfreeResponse extends OrderResponse {

    @SerializedName("appId")
    public String appId;
    @SerializedName("customerEmail")
    public String customerEmail;
    @SerializedName("customerName")
    public String customerName;
    @SerializedName("customerPhone")
    public String customerPhone;
    @SerializedName("msg")
    public String msg;
    @SerializedName("notifyUrl")
    public String notifyUrl;
    /**
     * The amount stays a string exactly as the server sent it; any numeric parsing or currency
     * handling must happen in the code that reads it.
     */
    @SerializedName("orderAmount")
    public String orderAmount;
    @SerializedName("orderId")
    public String orderId;
    /**
     * Filled only from the "token" key; a reply without that key leaves this null, and callers
     * that pass it on to the payment step should check for that.
     */
    @SerializedName("token")
    public String token;

    public String getAppId() {
        return appId;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getMsg() {
        return msg;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }

    /**
     * The setters exist alongside the public fields, which lets code built around the accessor
     * style set up or adjust a reply, for example in tests, without Gson.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

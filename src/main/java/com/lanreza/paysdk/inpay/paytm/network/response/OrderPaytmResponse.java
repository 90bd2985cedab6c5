/*
 * Models the order reply for the Paytm flow, with each Gson-mapped field taking the upper-case
 * JSON key given in its annotation. Several Java names differ from their keys, so a search for a
 * key must go through the annotations: TXN_AMOUNT fills payAmount, CUST_ID fills uid, and
 * CHECKSUMHASH fills checkSum. Public fields and their getters and setters share the same storage.
 * Nothing is validated or converted, so a missing key leaves its field null.
 */
package com.lanreza.paysdk.inpay.paytm.network.response;

import com.google.gson.annotations.SerializedName;
import com.lanreza.paysdk.pay.network.response.OrderResponse;

public class OrderPaytmResponse extends OrderResponse {
    @SerializedName("CALLBACK_URL")
    public String callbackUrl;

    @SerializedName("CHANNEL_ID")
    public String channelId;

    @SerializedName("CHECKSUMHASH")
    public String checkSum;

    @SerializedName("INDUSTRY_TYPE_ID")
    public String industryTypeId;

    @SerializedName("MID")
    public String mid;

    @SerializedName("MOBILE_NO")
    public String mobileNo;

    @SerializedName("msg")
    public String msg;

    @SerializedName("ORDER_ID")
    public String orderId;

    /**
     * The amount arrives under TXN_AMOUNT and is kept as the raw string.
     */
    @SerializedName("TXN_AMOUNT")
    public String payAmount;

    @SerializedName("TOKEN")
    public String token;

    /**
     * The customer id from CUST_ID is stored here as uid.
     */
    @SerializedName("CUST_ID")
    public String uid;

    @SerializedName("WEBSITE")
    public String webSite;


    public String mMid;

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public String getMid() {
        return mid;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setIndustryTypeId(String industryTypeId) {
        this.industryTypeId = industryTypeId;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    /**
     * These accessors read and write only mMid, never the annotated mid.
     */
    public String getmMid() {
        return mMid;
    }

    public void setmMid(String mMid) {
        this.mMid = mMid;
    }
}

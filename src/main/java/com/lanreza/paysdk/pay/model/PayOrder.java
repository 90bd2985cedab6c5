/*
 * Merchant order handed to the payment SDK. Gson maps its server keys, setters fill it in code,
 * and it crosses component boundaries as a Parcelable. Both constructors first call
 * PayTypeFactory.ensureInit, then default country to "in" and create the two extra maps.
 * getPayType passes the order, option and attribute to PayTypeFactory.resolvePayType. mExtMap
 * holds free-form extras, and mExtPayType records a pay type for each option-and-code pair.
 */
package com.lanreza.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import pay.sdk.core.impl.paytype.PayTypeFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class PayOrder implements Parcelable {

    @SerializedName("mid")
    public String mid; // 商户号

    @SerializedName("m_order_id")
    public String mOrderId; //商户订单号

    @SerializedName("uid")
    public String uid;

    @SerializedName("pay_amount")
    public String payAmount; //支付金额

    @SerializedName("unit")
    public String unit; //货币单位

    @SerializedName("phone_number")
    public String phoneNumber;


    @SerializedName("callback_url")
    public String callbackUrl; //回调地址

    @SerializedName("pay_type")
    public String payType;

    /**
     * Has no serialized-name annotation. Both constructors default it to the same "in" as
     * PAY_COUNTRY.IN, and an order read from a Parcel takes whatever value the parcel holds.
     */
    public String country; //国家名称

    @SerializedName("channel_id")
    public String channelId;

    @SerializedName("order_name")
    public String orderName;

    @SerializedName("checksum")
    public String checksum;

    @SerializedName("client_type")
    public String clientType;

    public String userSource;

    public String token;

    /**
     * vdm手机号码
     */
    public String vdmPhoneNumber;

    // 是否有真实手机号码
    public boolean isRealPhone;


    //额外的信息
    public HashMap<String, Object> mExtMap;

    /**
     * Keyed by PaymentOptionInfo, whose equals and hashCode compare option and code, so a fresh
     * key with the same pair finds an existing entry.
     */
    public HashMap<PaymentOptionInfo, String> mExtPayType;


    /**
     * ensureInit runs before any field is set, each time an order is created.
     */
    public PayOrder() {
        PayTypeFactory.ensureInit();
        country = "in";
        mExtMap = new HashMap<>();
        mExtPayType = new HashMap<>();
    }


    public static final Parcelable.Creator<PayOrder> CREATOR = new Parcelable.Creator<PayOrder>() {
        @Override
        public PayOrder createFromParcel(Parcel parcel) {
            return new PayOrder(parcel);
        }

        @Override
        public PayOrder[] newArray(int size) {
            return new PayOrder[size];
        }
    };

    /**
     * Defaults are set first and then overwritten by what is read, so country and both maps end up
     * exactly as the parcel held them, possibly null.
     */
    public PayOrder(Parcel parcel) {
        PayTypeFactory.ensureInit();
        country = "in";
        mExtMap = new HashMap<>();
        mExtPayType = new HashMap<>();
        // Read order must mirror writeToParcel field by field; a mismatch shifts every later
        // string into the wrong field.
        mid = parcel.readString();
        mOrderId = parcel.readString();
        uid = parcel.readString();
        payAmount = parcel.readString();
        unit = parcel.readString();
        phoneNumber = parcel.readString();
        callbackUrl = parcel.readString();
        payType = parcel.readString();
        channelId = parcel.readString();
        orderName = parcel.readString();
        checksum = parcel.readString();
        clientType = parcel.readString();
        userSource = parcel.readString();
        token = parcel.readString();
        vdmPhoneNumber = parcel.readString();
        // isRealPhone travels as an int: 1 means true and any other value means false.
        isRealPhone = parcel.readInt() == 1;
        country = parcel.readString();
        // Unchecked casts return whatever writeSerializable stored. A map written as null reads
        // back as null, and the null checks in the ext getters and putters allow for that.
        mExtMap = (HashMap<String, Object>) parcel.readSerializable();
        mExtPayType = (HashMap<PaymentOptionInfo, String>) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getClientType() {
        return clientType;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns null when the key is absent or mExtMap is null.
     */
    public Object getExtInfo(String key) {
        if (mExtMap != null) {
            return mExtMap.get(key);
        }
        return null;
    }

    public String getExtPayType(PaymentOptionInfo aInfo) {
        if (mExtPayType != null) {
            return mExtPayType.get(aInfo);
        }
        return null;
    }

    public String getMid() {
        return mid;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    /**
     * Not a plain getter: the answer comes from PayTypeFactory.resolvePayType for this order,
     * option and attribute. getSelectPayType returns the stored payType field instead.
     */
    public String getPayType(PaymentOption option, String attribute) {
        return PayTypeFactory.resolvePayType(this, option, attribute);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSelectPayType() {
        return payType;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getUnit() {
        return unit;
    }

    public String getUserSource() {
        return userSource;
    }

    public String getVdmPhoneNumber() {
        return vdmPhoneNumber;
    }

    public String getmOrderId() {
        return mOrderId;
    }

    public boolean isRealPhone() {
        return isRealPhone;
    }

    // 返回所有信息
    public String printString() {
        // Covers every scalar field except token and leaves out both maps.
        return "mid :" + mid +
                ", mOrderId :" + mOrderId +
                ", uid :" + uid +
                ", payAmount :" + payAmount +
                ", unit :" + unit +
                ", phoneNumber :" + phoneNumber +
                ", callbackUrl :" + callbackUrl +
                ", payType :" + payType +
                ", country :" + country +
                ", channelId :" + channelId +
                ", orderName :" + orderName +
                ", clientType :" + clientType +
                ", userSource :" + userSource +
                ", vdmPhoneNumber :" + vdmPhoneNumber +
                ", checksum :" + checksum +
                ", isRealPhone :" + isRealPhone;
    }

    /**
     * Drops the pair without notice when mExtMap is null, as it can be after reading a null map
     * from a Parcel.
     */
    public void putExtInfo(String key, Object value) {
        if (mExtMap != null) {
            mExtMap.put(key, value);
        }
    }

    /**
     * Same null rule as putExtInfo. Keys compare by option and code.
     */
    public void putExtPayType(PaymentOptionInfo aInfo, String payType) {
        if (mExtPayType != null) {
            mExtPayType.put(aInfo, payType);
        }
    }


    public void setCallbackUrl(String standardCallBackUrl) {
        this.callbackUrl = standardCallBackUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRealPhone(boolean realPhone) {
        isRealPhone = realPhone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }

    public void setVdmPhoneNumber(String vdmPhoneNumber) {
        this.vdmPhoneNumber = vdmPhoneNumber;
    }

    public void setmOrderId(String orderId) {
        mOrderId = orderId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order defines the layout that PayOrder(Parcel) reads. country follows isRealPhone
        // on both sides.
        parcel.writeString(mid);
        parcel.writeString(mOrderId);
        parcel.writeString(uid);
        parcel.writeString(payAmount);
        parcel.writeString(unit);
        parcel.writeString(phoneNumber);
        parcel.writeString(callbackUrl);
        parcel.writeString(payType);
        parcel.writeString(channelId);
        parcel.writeString(orderName);
        parcel.writeString(checksum);
        parcel.writeString(clientType);
        parcel.writeString(userSource);
        parcel.writeString(token);
        parcel.writeString(vdmPhoneNumber);
        parcel.writeInt(isRealPhone ? 1 : 0);
        parcel.writeString(country);
        // writeSerializable needs every value in mExtMap to be Serializable; a value that is not
        // makes Parcel throw a RuntimeException.
        parcel.writeSerializable(mExtMap);
        parcel.writeSerializable(mExtPayType);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PayType {
    }

    /**
     * String constants; IN holds the same "in" that both constructors assign to country.
     */
    public static final class PAY_COUNTRY {
        public static final String IN = "in";
        public static final String ID = "id";
    }

    public static final class PAY_TYPE {
        public static final String CASHFREE = "cashfree";
        public static final String PAYERMAX = "payermax";
        public static final String PAYTM = "paytm";
    }

    public static final class PAY_UNIT {
        public static final String IDR = "IDR";
    }
}

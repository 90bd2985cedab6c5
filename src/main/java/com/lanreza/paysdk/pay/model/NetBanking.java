/*
 * A bank in the net-banking list, mapped from the JSON keys code, icon and enable, with its
 * display name passed up to HeaderListData.
 */
package com.lanreza.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public class NetBanking extends HeaderListData {

    public static final String CODE = "code";
    public static final String NAME = "name";


    @SerializedName(CODE)
    public String mCode;

    @SerializedName("icon")
    public String mIconUri;

    @SerializedName("enable")
    public int mEnable;

    /**
     * banking must be non-null because its getters are called directly; the name, code, icon and
     * enable value are carried over.
     */
    public NetBanking(NetBanking banking) {
        super(banking.getName());
        mCode = banking.getCode();
        mIconUri = banking.getIcon();
        mEnable = banking.mEnable;
    }

    /**
     * mEnable stays 0 here, so isEnable returns false for banks built this way.
     */
    public NetBanking(String name, String code, String iconUri) {
        super(name);
        mCode = code;
        mIconUri = iconUri;
    }

    public String getCode() {
        return mCode;
    }

    public String getIcon() {
        return mIconUri;
    }

    public boolean isEnable() {
        return mEnable == 1;
    }
}

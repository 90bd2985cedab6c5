/*
 * Wallet option that Gson fills from the code, icon and enable keys, with the name held by
 * HeaderListData. The copy constructor makes a separate instance carrying the same four values.
 */
package com.lanreza.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public class Wallets extends HeaderListData implements Cloneable {
    public static final String NAME = "name";
    public static final String CODE = "code";
    @SerializedName("code")
    public String mCode;
    @SerializedName("icon")
    public String mIconUri;
    //是否启用，1-启用，0-不启用
    @SerializedName("enable")
    public int mEnable;

    public Wallets(String name, String code, String iconUri) {
        super(name);
        mCode = code;
        mIconUri = iconUri;
    }

    public Wallets(Wallets source) {
        super(source.getName());
        mCode = source.getCode();
        mIconUri = source.getIcon();
        mEnable = source.mEnable;
    }

    public String getCode() {
        return mCode;
    }

    public String getIcon() {
        return mIconUri;
    }

    /**
     * Only exactly 1 counts as enabled; an absent enable key leaves the int at its default 0,
     * which reads as disabled.
     */
    public boolean isEnable() {
        return mEnable == 1;
    }

}

package com.lanreza.paysdk.pay.model;

import android.graphics.drawable.Drawable;

public class UpiClient extends HeaderListData {

    public static final String name = "name";
    public String mPackageName;
    public Drawable mIcon;

    /**
     * The name parameter hides the static field name here, so super receives the caller's display
     * name.
     */
    public UpiClient(String packageName, String name, Drawable icon) {
        super(name);
        mPackageName = packageName;
        mIcon = icon;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public String getPackageName() {
        return mPackageName;
    }

}

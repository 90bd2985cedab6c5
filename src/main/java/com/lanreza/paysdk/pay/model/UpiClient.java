/*
 * Describes one installed UPI app in a selectable list by its package name and icon. The display
 * name is passed up to HeaderListData.
 */
package com.lanreza.paysdk.pay.model;

import android.graphics.drawable.Drawable;

public class UpiClient extends HeaderListData {

    public static final String NAME = "name";
    public String mPackageName;
    public Drawable mIcon;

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

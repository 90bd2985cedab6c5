/*
 * One section of the native checkout home page as delivered in JSON: its type, matched against the
 * TYPE_ constants, a priority, an enable flag and the rows it shows. Sorting sections uses
 * compareTo, which orders them by ascending priority.
 */
package com.lanreza.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeConfig implements Comparable<HomeConfig> {

    public static final String TYPE_CARD = "card";
    public static final String TYPE_OPTIONS = "options";
    public static final String TYPE_OTHERS = "others";
    public static final String TYPE_RECENTLY = "recently";

    @SerializedName("list")
    public List<PayNativeListData> dataList;

    @SerializedName("priority")
    public int priority;

    @SerializedName("type")
    public String type;

    @SerializedName("enable")
    public int mEnable;


    public List<PayNativeListData> getDataList() {
        return dataList;
    }

    public int getPriority() {
        return priority;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        // Only 1 counts as enabled. A missing key leaves the int at 0, which is disabled, as is
        // any other number.
        return mEnable == 1;
    }

    public void setDataList(List<PayNativeListData> dataList) {
        this.dataList = dataList;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int compareTo(HomeConfig homeConfig) {
        // Priority 1 against 3 gives -2, so the section with the smaller priority sorts first.
        return this.priority - homeConfig.priority;
    }
}

/*
 * Row model for the native pay list, filled by Gson from JSON or built in code through Builder.
 * viewType selects the kind of row from the TYPE_ constants, and cornersBackground selects the
 * border style from the CORNERS_TYPE_ constants. priority orders rows through compareTo. copy goes
 * through Builder, so a row is copied field by field via the Builder setters.
 */
package com.lanreza.paysdk.pay.model;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 原生界面显示数据结构
 */
public class PayNativeListData implements Comparable<PayNativeListData> {

    /**
     * viewType values. Gson reads them from the JSON key type, so server numbers are compared
     * against these.
     */
    public static final int TYPE_HEADER = 0x00;
    public static final int TYPE_VALUE_CARD = 0x01;
    public static final int TYPE_VALUE_ADD_CARD = 0x02;
    public static final int TYPE_VALUE_UPI = 0x03;
    public static final int TYPE_VALUE_UPI_LIST = 0x04;
    public static final int TYPE_VALUE_WALLETS = 0x05;
    public static final int TYPE_VALUE_WALLETS_LIST = 0x06;
    public static final int TYPE_VALUE_NET_BANKING = 0x07;
    public static final int TYPE_VALUE_NET_BANKING_LIST = 0x08;
    public static final int TYPE_VALUE_CARD_LIST = 0x09; // 复数CARD


    // 显示的边框类型
    public static final int CORNERS_TYPE_TOP = 1;
    public static final int CORNERS_TYPE_NULL = 2;
    public static final int CORNERS_TYPE_BOTTOM = 3;
    public static final int CORNERS_TYPE_ALL = 4;

    /**
     * Source-only marker on the parameter of Builder.cornersType; it declares no members of its
     * own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CornersType {
    }


    @SerializedName("type")
    public int viewType;
    @SerializedName("icon")
    public String iconUri;

    @SerializedName("enable")
    public int enable;
    /**
     * The display text comes from the JSON key name and is stored in the field named data.
     */
    @SerializedName("name")
    public String data;

    // 边框类型
    public int cornersBackground = CORNERS_TYPE_NULL;

    @SerializedName("code")
    public String code;

    // 不参与序列化
    public transient Drawable iconDrawable;

    @SerializedName("priority")
    public int priority;

    // 供Builder使用
    private PayNativeListData(int viewType, String data) {
        this.viewType = viewType;
        this.data = data;
    }

    /**
     * Field initialisers run with this constructor, so cornersBackground starts as
     * CORNERS_TYPE_NULL and enable and priority start at 0 until JSON overwrites them.
     */
    public PayNativeListData() {
    }

    /**
     * 复制一个 已填好data的
     * @param source 复制对象
     * @return 复制的新对象
     */
    public static PayNativeListData copy(PayNativeListData source) {
        // source must be non-null. All fields carry over. The Drawable is the same object, not a
        // duplicate.
        return new PayNativeListData.Builder(source.viewType, source.data)
                .icon(source.iconUri).icon(source.iconDrawable)
                .priority(source.priority).code(source.code)
                .cornersType(source.cornersBackground).enable(source.enable).build();
    }


    @Override
    public int compareTo(PayNativeListData o) {
        // Ascending priority: a row with priority 2 sorts before one with 5 because 2 - 5 = -3.
        return this.priority - o.priority;
    }

    public boolean isEnable() {
        // Only 1 means enabled, so a row built without enable(1) is disabled.
        return enable == 1;
    }

    public static class Builder {
        public int viewType;
        public String data;

        /**
         * Same default as the row itself, so a Builder that never calls cornersType yields
         * CORNERS_TYPE_NULL.
         */
        public int cornersBackground = CORNERS_TYPE_NULL;
        public String icon;
        public String code;
        public transient Drawable iconDrawable;
        public int priority;
        public int enable;

        // 必备字段
        public Builder(int viewType, String data) {
            this.viewType = viewType;
            this.data = data;
        }


        public PayNativeListData build() {
            // Copies every Builder field onto the new row. A field added to PayNativeListData must
            // also be added here and in copy, or built and copied rows will not have it.
            PayNativeListData listData = new PayNativeListData(viewType, data);
            listData.iconUri = icon;
            listData.cornersBackground = cornersBackground;
            listData.code = code;
            listData.iconDrawable = iconDrawable;
            listData.priority = priority;
            listData.enable = enable;
            return listData;
        }

        // 链式调用 自由排布
        public Builder cornersType(@CornersType int type) {
            cornersBackground = type;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        /**
         * Overload of icon(String) that sets iconDrawable instead of iconUri. That field is
         * transient, so Gson neither reads nor writes it.
         */
        public Builder icon(Drawable icon) {
            iconDrawable = icon;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder enable(int enable) {
            this.enable = enable;
            return this;
        }

    }


}

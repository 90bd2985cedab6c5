package com.lanreza.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the option lists: a header or an item, both shown by name.
 */
public class HeaderListData {

    @SerializedName("name")
    public String name;

    public HeaderListData() {
    }

    public HeaderListData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

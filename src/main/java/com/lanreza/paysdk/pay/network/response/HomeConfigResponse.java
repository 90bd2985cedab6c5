/*
 * Holds home configuration entries read from the JSON "all" array, together with a status code and
 * a listText string; isSuc compares the status with 1.
 */
package com.lanreza.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;
import com.lanreza.paysdk.pay.model.HomeConfig;

import java.util.List;

public class HomeConfigResponse {

    public static final int STATUS_SUC = 1;

    /**
     * listText and status have no SerializedName, so Gson matches them by their field names
     * exactly as written here.
     */
    public String listText;
    public int status;

    @SerializedName("all")
    public List<HomeConfig> allList;

    public List<HomeConfig> getAllList() {
        return allList;
    }

    public String getListText() {
        return listText;
    }

    public int getStatus() {
        return status;
    }

    public void setListText(String listText) {
        this.listText = listText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only status 1 counts as success; 0 from an absent field does not.
     */
    public boolean isSuc() {
        return (STATUS_SUC == status);
    }
}

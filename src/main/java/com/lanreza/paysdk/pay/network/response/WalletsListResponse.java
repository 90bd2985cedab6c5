/*
 * Gson-mapped wallet list reply: the JSON "all" array fills allList and the status is compared
 * with 1 by isSuc.
 */
package com.lanreza.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;
import com.lanreza.paysdk.pay.model.Wallets;

import java.util.List;

public class WalletsListResponse {

    public static final int STATUS_SUC = 1;

    @SerializedName("status")
    public int status;

    /**
     * Null when the "all" key is absent.
     */
    @SerializedName("all")
    public List<Wallets> allList;

    public List<Wallets> getAllList() {
        return allList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuc() {
        return (STATUS_SUC == status);
    }
}

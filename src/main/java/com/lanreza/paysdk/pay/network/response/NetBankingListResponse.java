/*
 * Gson-mapped net-banking reply with two lists of NetBanking entries, read from the JSON keys
 * "popular" and "all", plus a numeric status that isSuc checks against 1.
 */
package com.lanreza.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;
import com.lanreza.paysdk.pay.model.NetBanking;

import java.util.List;

public class NetBankingListResponse {

    public static final int STATUS_SUC = 1;

    /**
     * Either list stays null when its key is absent from the JSON, independent of status, so check
     * both before iterating.
     */
    @SerializedName("popular")
    public List<NetBanking> popularList;
    @SerializedName("all")
    public List<NetBanking> allList;
    @SerializedName("status")
    public int status;

    public List<NetBanking> getAllList() {
        return allList;
    }

    public List<NetBanking> getPopularList() {
        return popularList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuc() {
        return (status == STATUS_SUC);
    }
}

/*
 * Gson-mapped body of a card-list reply: the JSON "data" array becomes cardList, next to a numeric
 * status and a msg string, and isSuc reports success only when status equals 1.
 */
package com.lanreza.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;
import com.lanreza.paysdk.pay.model.Card;

import java.util.List;

public class CardListResponse {

    public static final int STATUS_SUC = 1;
    public static final String NAME_DATA = "data";

    @SerializedName(NAME_DATA)
    public List<Card> cardList;
    @SerializedName("status")
    public int status;
    @SerializedName("msg")
    public String msg;

    public List<Card> getCardList() {
        return cardList;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Any other status counts as failure, including the int default 0 that Gson leaves when the
     * status field is absent.
     */
    public boolean isSuc() {
        return (status == STATUS_SUC);
    }

}

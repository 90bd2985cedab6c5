/*
 * Maps the RESPCODE and RESPMSG fields of a Paytm JSON reply through Gson's SerializedName. It
 * also defines the code and message strings that callers compare those fields against.
 */
package com.lanreza.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public class PaytmResponse {

    public static final String RESULT_CODE_SUCCESS = "01";
    /**
     * Two separate codes, 400 and 402, are both defined for the pending state.
     */
    public static final String RESULT_CODE_PENDING_1 = "400";
    public static final String RESULT_CODE_PENDING_2 = "402";

    public static final String RESULT_MSG_SUCCESS = "Txn Success";
    public static final String RESULT_MSG_PENDING = "PENDING";
    public static final String RESULT_MSG_FAILURE = "TXN_FAILURE";

    /**
     * Fallback message that has no matching code among the constants above.
     */
    public static final String RESULT_MSG_UNKNOWN = "UNKNOWN";

    @SerializedName("RESPCODE")
    public String respcode;
    @SerializedName("RESPMSG")
    public String respmsg;

    public String getRespcode() {
        return respcode;
    }

    public void setRespcode(String respcode) {
        this.respcode = respcode;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }
}

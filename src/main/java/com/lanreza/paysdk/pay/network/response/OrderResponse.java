/*
 * Order reply reduced to one status code that is read two ways: isSuc matches 1 and isOrderError
 * matches -501; any other value satisfies neither check.
 */
package com.lanreza.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;

public class OrderResponse {

    public static final int STATUS_SUC = 1;
    public static final int STATUS_ORDER_FAIL = -501;

    @SerializedName("status")
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuc() {
        return (status == STATUS_SUC);
    }

    public boolean isOrderError() {
        return (STATUS_ORDER_FAIL == status);
    }
}

/*
 * Gson-parsed envelope in which nullable status and msg wrap a DataBean under data, each
 * reassignable.
 */
package com.lanreza.feedbacksdk.logic.model

import com.google.gson.annotations.SerializedName

data class ServiceCodeResponse(
    @SerializedName("status")
    var status: Int?,
    @SerializedName("data")
    var `data`: DataBean?,
    @SerializedName("msg")
    var msg: String?
)

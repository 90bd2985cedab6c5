/*
 * Gson-parsed response with nullable appId, appKey, domain and status; only status can be
 * reassigned after parsing.
 */
package com.lanreza.feedbacksdk.logic.model

import com.google.gson.annotations.SerializedName

data class KeyResponse(
    @SerializedName("appId") val appId:String?,
    @SerializedName("appKey") val appKey:String?,
    @SerializedName("domain") val domain:String?,
    @SerializedName("status") var status:Int?

)

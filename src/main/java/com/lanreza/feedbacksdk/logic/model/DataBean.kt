/*
 * Gson-mapped payload pairing a service_code string with a staff_service integer.
 */
package com.lanreza.feedbacksdk.logic.model

import com.google.gson.annotations.SerializedName

data class DataBean(
    @SerializedName("service_code")
    var serviceCode: String,
    @SerializedName("staff_service")
    var staffService: Int
)

/*
 * Carries a client error name, message and list of video devices for Gson serialization; every
 * field defaults to null.
 */
package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

class ClientErrorInfo(
    @SerializedName("clientErrorName")
    private val clientErrorName: String? = null,
    @SerializedName("clientErrorMessage")
    private val clientErrorMessage: String? = null,
    @SerializedName("videoDevices")
    private val videoDevices: List<Any>? = null
)

/*
 * Wraps one liveness message for Gson: a type string plus optional session start, fragment data,
 * client error and payload members, all nullable. Only type and payload can be read from outside.
 */
package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

open class LivenessMessage(
    @SerializedName("type")
    val type: String?,
    @SerializedName("startLivenessSession")
    private val startLivenessSession: LivenessSessionRequest?=null,
    @SerializedName("livenessFragment")
    private val livenessFragment: LivenessFragmentData? = null,
    @SerializedName("livenessClientError")
    private val livenessClientError: ClientErrorInfo?=null,
    @SerializedName("payload")
    val payload: LivenessPayload? = null
)

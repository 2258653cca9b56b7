/*
 * Serializes one nullable idDocSetType string for Gson, sent as startLivenessSession inside
 * LivenessMessage.
 */
package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

class LivenessSessionRequest(
    @SerializedName("idDocSetType")
    private val idDocSetType: String?,
)

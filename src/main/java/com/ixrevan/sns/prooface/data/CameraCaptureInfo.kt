/*
 * Holds camera and capture details for Gson serialization. Every field is private, nullable and
 * defaults to null, so callers name only the values they know.
 */
package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

/**
 * The nested FaceStatusInfo and CameraCalibration serialize as the filter and calibration objects.
 */
class CameraCaptureInfo(
    @SerializedName("userAgent") private val userAgent: String? = null,
    @SerializedName("trackLabel") private val trackLabel: String? = null,
    @SerializedName("trackDeviceId") private val trackDeviceId: String? = null,
    @SerializedName("trackWidth") private val trackWidth: Int? = null,
    @SerializedName("trackHeight") private val trackHeight: Int? = null,
    @SerializedName("trackFacingMode") private val trackFacingMode: String? = null,
    @SerializedName("trackFrameRate") private val trackFrameRate: Double? = null,
    @SerializedName("createdAt") private val createdAt: String? = null,
    @SerializedName("imageWidth") private val imageWidth: Int? = null,
    @SerializedName("imageHeight") private val imageHeight: Int? = null,
    @SerializedName("filter") private val filter: FaceStatusInfo? = null,
    @SerializedName("calibration") private val calibration: CameraCalibration? = null
)

package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

/**
 * Both keys are optional, and Gson's default settings leave out null values.
 */
class FaceStatusInfo(
    @SerializedName("faceStatus")
    private val faceStatus: String? = null,
    faceMesh: FaceMesh? = null
) {
    // the constructor argument is stored in this field
    @SerializedName("faceMesh")
    private var faceMesh: FaceMesh? = faceMesh
}

/*
 * Gson-mapped pair of nullable section and item id strings.
 */
package com.ixrevan.sns.presentation.screen.questionnary

import com.google.gson.annotations.SerializedName

data class FieldId(
    @SerializedName("sectionId")
    val sectionId: String?,
    @SerializedName("itemId")
    val itemId: String?
)

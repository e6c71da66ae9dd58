/*
 * Gson-serialized request body pairing an operation type, defaulting to "Encript", with an
 * optional value.
 */
package com.melnonia.academiccourseapp.nework.data.encrypt

import com.google.gson.annotations.SerializedName

data class EncryptRequest(
    @SerializedName("type")
    val type: String = "Encript",
    @SerializedName("value")
    val value: String? = null
)

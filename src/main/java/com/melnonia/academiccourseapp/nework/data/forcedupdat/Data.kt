/*
 * Forced-update version details; with no @SerializedName, JSON keys must equal these snake_case
 * names.
 */
package com.melnonia.academiccourseapp.nework.data.forcedupdat

data class Data(
    val app_type: String,
    val application_type: String,
    val current_version: String,
    val id: Int,
    val min_support_version: String,
    val updated_type: String,
    val updated_url: String
)

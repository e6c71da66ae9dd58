/*
 * Holds one speaker of an event, read from JSON by SerializedName keys; a missing key can leave a
 * non-null field null or zero.
 */
package com.melnonia.academiccourseapp.nework.data

import com.google.gson.annotations.SerializedName

data class EventSpeaker(
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("speaker_designation")
    val speakerDesignation: String,
    @SerializedName("speaker_image_path")
    val speakerImagePath: String,
    @SerializedName("speaker_name")
    val speakerName: String,
    @SerializedName("speaker_status")
    val speakerStatus: Int
)

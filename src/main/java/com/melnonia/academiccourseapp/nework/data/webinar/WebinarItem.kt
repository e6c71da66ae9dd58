/*
 * Holds one webinar event as read from JSON. Each property maps to the snake_case key named in its
 * SerializedName. Dates, times and the time zone stay as raw strings with no parsing or checking
 * here, and speakers arrive as a nested list of EventSpeaker.
 */
package com.melnonia.academiccourseapp.nework.data.webinar

import com.google.gson.annotations.SerializedName
import com.melnonia.academiccourseapp.nework.data.EventSpeaker

/**
 * Gson fills these non-null Kotlin properties by reflection rather than through the constructor,
 * so a key missing from the JSON leaves null in a property whose type says it cannot be null.
 */
data class WebinarItem(
    @SerializedName("event_category_id")
    val eventCategoryId: Int,
    @SerializedName("event_category_name")
    val eventCategoryName: String,
    @SerializedName("event_end_date")
    val eventEndDate: String,
    @SerializedName("event_end_time")
    val eventEndTime: String,
    @SerializedName("event_link_text")
    val eventLinkText: String,
    @SerializedName("event_link_url")
    val eventLinkUrl: String,
    @SerializedName("event_speakers")
    val eventSpeakers: List<EventSpeaker>,
    @SerializedName("event_start_date")
    val eventStartDate: String,
    @SerializedName("event_start_time")
    val eventStartTime: String,
    @SerializedName("event_time_zone")
    val eventTimeZone: String,
    @SerializedName("event_topic")
    val eventTopic: String,
    @SerializedName("id")
    val id: Int
)

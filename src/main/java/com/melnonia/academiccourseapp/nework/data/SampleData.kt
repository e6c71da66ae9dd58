/*
 * Fact text and its length from JSON; both null when keys are absent.
 */
package com.melnonia.academiccourseapp.nework.data

import com.google.gson.annotations.SerializedName

data class SampleData(
    @SerializedName("fact")
	val fact: String? = null,
    @SerializedName("length")
	val length: Int? = null
)

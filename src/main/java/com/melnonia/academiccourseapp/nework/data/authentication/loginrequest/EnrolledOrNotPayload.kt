/*
 * Wraps a single Parameter string as a one-field payload.
 */
package com.melnonia.academiccourseapp.nework.data.authentication.loginrequest

data class EnrolledOrNotPayload(
    val Parameter: String
)

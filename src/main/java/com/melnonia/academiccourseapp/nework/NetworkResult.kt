/*
 * Callers tell outcomes apart by subclass. Success never sets message and Loading leaves both
 * fields null, so only the type says which case holds.
 */
package com.melnonia.academiccourseapp.nework

/**
 * The outcome of one API call: Success holds the body, Error the reason (and may still carry data),
 * Loading marks a call in progress.
 */
sealed class NetworkResult<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<T>(data: T) : NetworkResult<T>(data)
    class Error<T>(message: String?, data: T? = null) : NetworkResult<T>(data, message)
    class Loading<T> : NetworkResult<T>()
}

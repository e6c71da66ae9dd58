/*
 * Fetches an encrypted form of a user id as a String, with the id placed in the route path.
 */
package com.melnonia.academiccourseapp.nework.domain

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface EncryptApi {
    @GET("Encript/GetEncriptValue/{user-id}/Encript")
    suspend fun encryptUserId(
        @Path("user-id") userId: String
    ): Response<String>
}

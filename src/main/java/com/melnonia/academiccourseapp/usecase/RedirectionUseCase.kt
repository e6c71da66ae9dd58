/*
 * Builds a redirect address for a RedirectionType from a Triple of NetworkResult strings, read as
 * user ID, course ID and module ID in that order. It also forwards encryption requests to
 * PaymentRepository. Callers invoke the instance directly as a function.
 */
package com.melnonia.academiccourseapp.usecase

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.encrypt.EncryptRequest
import com.melnonia.academiccourseapp.repository.PaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RedirectionUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {

    operator fun invoke(
        type: RedirectionType,
        data: Triple<NetworkResult<String>, NetworkResult<String>, NetworkResult<String>>
    ): String {
        return getRedirectionUrl(type, data)
    }

    fun doPostEncrypt(encryptRequest: EncryptRequest): Flow<NetworkResult<String>> {
        return paymentRepository.doPostEncrypt(encryptRequest)
    }

    private fun getRedirectionUrl(
        type: RedirectionType,
        data: Triple<NetworkResult<String>, NetworkResult<String>, NetworkResult<String>>
    ): String {
        // Each branch interpolates the data field of the results; if that data is null, the
        // template writes the word null. Course pages use only the first two values, while module
        // and dashboard pages add the third. For example, user 5, course 7 and module 9 on
        // ModuleRedirect give UserId=5&CourseId=7&ModuleId=9 after the page parameter.
        return when (type) {
            is RedirectionType.CourseRedirect -> {
                "https://portal.example/AppUserDetails?Page=CourseDetails" +
                        "&UserId=${data.first.data}" +
                        "&CourseId=${data.second.data}"
            }

            is RedirectionType.ModuleRedirect -> {
                "https://portal.example/AppUserDetails?Page=ModuleDetails" +
                        "&UserId=${data.first.data}" +
                        "&CourseId=${data.second.data}" +
                        "&ModuleId=${data.third.data}"
            }


            is RedirectionType.DashboardRedirect -> {
                "https://portal.example/AppUserDetails?Page=DashBoard" +
                        "&UserId=${data.first.data}" +
                        "&CourseId=${data.second.data}" +
                        "&ModuleId=${data.third.data}"
            }

            else -> {
                ""
            }

        }

    }

}

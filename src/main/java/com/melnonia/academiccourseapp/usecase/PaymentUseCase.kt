/*
 * Combines PaymentRepository and ProfileRepo behind one entry point for the payment flow. Payment
 * course lists come both from the database, as LiveData and as a second list property, and from
 * the network per user; fetched lists can be stored with insertPaymentList. Profile details are
 * fetched by user ID in two shapes, UserDetail and ProfileData. Creating a payment, posting a
 * payment and encrypting a request each return the repository's Flow of NetworkResult unchanged.
 */
package com.melnonia.academiccourseapp.usecase

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.entity.CoursePaymentEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.encrypt.EncryptRequest
import com.melnonia.academiccourseapp.nework.data.payment.CreatePaymentRequest
import com.melnonia.academiccourseapp.nework.data.payment.CreatePaymentResponse
import com.melnonia.academiccourseapp.nework.data.payment.PaymentRequest
import com.melnonia.academiccourseapp.nework.data.payment.PaymentResponse
import com.melnonia.academiccourseapp.nework.data.profiledata.ProfileData
import com.melnonia.academiccourseapp.nework.data.profiledata.userdetails.UserDetail
import com.melnonia.academiccourseapp.repository.PaymentRepository
import com.melnonia.academiccourseapp.repository.ProfileRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PaymentUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val profileRepo: ProfileRepo
) {

    /**
     * Both list properties are read from the repository once, when the use case is constructed.
     */
    val coursePaymentDBList: LiveData<List<CoursePaymentEntity>> =
        paymentRepository.getPaymentDbList()

    val coursePaymentList = paymentRepository.getPaymentList()

    fun doGetPaymentCourseList(userID: String): Flow<NetworkResult<List<CoursePaymentEntity>>> {
        return paymentRepository.doGetPaymentCourseList(userID)
    }

    fun insertPaymentList(list: List<CoursePaymentEntity>){
        paymentRepository.insertPaymentCourseList(list)
    }

    /**
     * Returns UserDetail from getUserDetails, while getProfileData returns ProfileData from
     * doProfileData; both take the same user ID.
     */
    fun getProfileDataNew(uid: String):Flow<NetworkResult<UserDetail>>{
        return profileRepo.getUserDetails(uid)
    }

    fun getProfileData(uid:String): Flow<NetworkResult<ProfileData>>{
        return  profileRepo.doProfileData(uid)
    }

    fun doCreatePayment(createPaymentRequest: CreatePaymentRequest): Flow<NetworkResult<List<CreatePaymentResponse>>> {
        return  paymentRepository.doCreatePayment(createPaymentRequest)
    }

    fun doPostPayment(paymentRequest: PaymentRequest):Flow<NetworkResult<List<PaymentResponse>>>{
        return  paymentRepository.doPostPayment(paymentRequest)
    }

    fun doPostEncrypt(encryptRequest: EncryptRequest): Flow<NetworkResult<String>> {
     return paymentRepository.doPostEncrypt(encryptRequest)
    }
}

/*
 * Repository contract for course payments: stored payments are read as LiveData or Flow, and
 * network calls list a user's payments, create a payment, encrypt a request and post a payment,
 * each reporting through a Flow of NetworkResult.
 */
package com.melnonia.academiccourseapp.repository

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.entity.CoursePaymentEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.encrypt.EncryptRequest
import com.melnonia.academiccourseapp.nework.data.payment.CreatePaymentRequest
import com.melnonia.academiccourseapp.nework.data.payment.CreatePaymentResponse
import com.melnonia.academiccourseapp.nework.data.payment.PaymentRequest
import com.melnonia.academiccourseapp.nework.data.payment.PaymentResponse
import kotlinx.coroutines.flow.Flow

interface PaymentRepository {
    fun getPaymentDbList(): LiveData<List<CoursePaymentEntity>>
    fun insertPaymentCourseList(list: List<CoursePaymentEntity>)
    fun doGetPaymentCourseList(userID: String): Flow<NetworkResult<List<CoursePaymentEntity>>>
    fun doCreatePayment(createPaymentRequest: CreatePaymentRequest): Flow<NetworkResult<List<CreatePaymentResponse>>>
    /**
     * Unlike the other network calls, the encrypt result is a bare String rather than a typed
     * response list.
     */
    fun doPostEncrypt(encryptRequest: EncryptRequest): Flow<NetworkResult<String>>
    fun doPostPayment(paymentRequest: PaymentRequest): Flow<NetworkResult<List<PaymentResponse>>>
    fun getPaymentList(): Flow<List<CoursePaymentEntity>>
}

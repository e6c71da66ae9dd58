/*
 * Serves course payment data from two sources: the local database's payment DAO for stored rows,
 * and the academic API for remote calls. The remote calls are listing payments for a user,
 * creating a payment, posting a payment and encrypting a request. Each remote call is wrapped in a
 * flow that emits one NetworkResult from the NetworkUtils wrapper and then completes. Fetched
 * payment lists are meant to be saved through insertPaymentCourseList, which clears the table
 * before inserting.
 */
package com.melnonia.academiccourseapp.repository.helper

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.AppDataBase
import com.melnonia.academiccourseapp.db.entity.CoursePaymentEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.NetworkUtils
import com.melnonia.academiccourseapp.nework.data.encrypt.EncryptRequest
import com.melnonia.academiccourseapp.nework.data.payment.CreatePaymentRequest
import com.melnonia.academiccourseapp.nework.data.payment.CreatePaymentResponse
import com.melnonia.academiccourseapp.nework.data.payment.PaymentRequest
import com.melnonia.academiccourseapp.nework.data.payment.PaymentResponse
import com.melnonia.academiccourseapp.nework.domain.AcademicApi
import com.melnonia.academiccourseapp.repository.PaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state beyond the injected database and API, so every method forwards straight to one of
 * them.
 */
class PaymentRepositoryHelper @Inject constructor
    (private val appDataBase: AppDataBase, private val academicApi: AcademicApi):PaymentRepository {
    override fun getPaymentDbList(): LiveData<List<CoursePaymentEntity>> {
        return appDataBase.paymentDao().getAllList()
    }

    override fun getPaymentList(): Flow<List<CoursePaymentEntity>> {
        return appDataBase.paymentDao().getPaymentList()
    }

    override fun insertPaymentCourseList(list: List<CoursePaymentEntity>) {
        // Each fetch replaces the stored rows, so a second visit does not repeat them.
        appDataBase.paymentDao().delete()
        appDataBase.paymentDao().insert(list)
    }

    override fun doGetPaymentCourseList(
        userID: String
    ): Flow<NetworkResult<List<CoursePaymentEntity>>> {
        // The flow is cold, so each new collector triggers a fresh API request; flowOn moves that
        // request onto Dispatchers.IO while the collector keeps its own dispatcher.
        return flow {
            emit(NetworkUtils.safeApiCall { academicApi.getCoursePaymentList(userID) })
        }.flowOn(Dispatchers.IO)
    }

    override fun doCreatePayment(
        createPaymentRequest: CreatePaymentRequest
    ): Flow<NetworkResult<List<CreatePaymentResponse>>> {
        return flow {
            emit(NetworkUtils.safeApiCall { academicApi.createPayment(createPaymentRequest) })
        }.flowOn(Dispatchers.IO)
    }

    override fun doPostPayment(
        paymentRequest: PaymentRequest
    ): Flow<NetworkResult<List<PaymentResponse>>> {
        return flow {
            emit(NetworkUtils.safeApiCall { academicApi.doPostPayment(paymentRequest) })
        }.flowOn(Dispatchers.IO)
    }

    override fun doPostEncrypt(encryptRequest: EncryptRequest): Flow<NetworkResult<String>> {
        return flow {
            // Uses NetworkUtils.safeApi rather than safeApiCall, and the result carries a single
            // String instead of a list.
            emit(NetworkUtils.safeApi { academicApi.doPostEncrypt(encryptRequest) })
        }
    }

}

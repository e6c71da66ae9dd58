/*
 * Loads the payment records for the user id stored in DataStore and splits them into paid and
 * not-paid entries for a Compose screen. It also opens a browser page to start a payment, and
 * sends course-related ids to a remote encryption endpoint. The stored user id is read fresh by
 * getData, doCreatePayment and encryptUserId. Encryption results are posted to LiveData fields
 * from IO coroutines, and changeToNull clears them. EncryptHttpClient performs the blocking POST
 * and returns the response body as text.
 */
package com.melnonia.academiccourseapp.ui.screens.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.melnonia.academiccourseapp.base.BaseViewModel
import com.melnonia.academiccourseapp.nework.NetworkUtils
import com.melnonia.academiccourseapp.nework.data.payment.PaymentRequest
import com.melnonia.academiccourseapp.nework.data.payment.PaymentResponse
import com.melnonia.academiccourseapp.nework.data.payment.PaymentScreenState
import com.melnonia.academiccourseapp.nework.data.payment.PaymentStatus
import com.melnonia.academiccourseapp.nework.data.payment.PaymentType
import com.melnonia.academiccourseapp.usecase.CommonUseCase
import com.melnonia.academiccourseapp.usecase.PaymentUseCase

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import org.json.JSONObject

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val paymentUseCase: PaymentUseCase,
    commonUseCase: CommonUseCase,
    var dataStore: DataStore<Preferences>,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel(commonUseCase) {

    /**
     * Holds the collection started by getData. It is cancelled before each new collection, so only
     * the latest request writes to state.
     */
    var paymentJOb: Job? = null
    val orderLiveData = MutableLiveData<String>()
    /**
     * Key for the stored user id. Every reader turns a missing value into an empty string.
     */
    val userIdes = stringPreferencesKey("userId")

    /**
     * Example: "12" gives 12, while "", "abc" or null give null. A missing stored id therefore
     * sends a null user id in the payment request.
     */
    fun safeStringToInt(value: String?): Int? {
        return value?.toIntOrNull()
    }

    private val _state = mutableStateOf(PaymentScreenState())
    val state: State<PaymentScreenState> = _state

    fun getData() {
        // The initial "0" is always overwritten by the DataStore read before it is used.
        var user: String = "0"
        viewModelScope.launch(Dispatchers.IO) {
            // first() takes a single snapshot of the preferences rather than watching for later
            // changes.
            user = dataStore.data.map { preferences ->
                preferences[userIdes] ?: ""
            }.first()
            paymentJOb?.cancel()
            // launchIn(this) collects in the surrounding IO coroutine. Cancelling paymentJOb or
            // clearing viewModelScope stops the updates.
            paymentJOb = paymentUseCase.doPostPayment(
                PaymentRequest(
                    PaymentType.All.type,
                    safeStringToInt(user)

                )
            ).onEach { values ->

                values.data?.let {
                    // Null entries are dropped. If data itself is null, the let block is skipped
                    // and the previous state stays.
                    val filterlist = it.filterNotNull()
                    val adjustTime: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
                    // Only an exact match with the Paid status counts as paid. Every other status,
                    // including null, goes to enrolledList1.
                    val pastenrolledList1 = filterlist.filter { item -> item.status ==PaymentStatus.Paid.status}
                    val enrolledList1 = filterlist.filter { item -> item.status !=PaymentStatus.Paid.status }
                    val sortedGroupedData = enrolledList1
                        .groupBy { it.courseId }.mapValues { (_, items) ->
                            items.sortedWith(compareBy({ it.dueDate }, { it.instNo }))
                        }
                    val uniquecourseId = enrolledList1.groupBy { it.courseName?:"-" }.toSortedMap()
                        .mapValues { (_, items) ->
                            items.sortedBy { it.instNo }
                        }
                    // Groups by courseId but keys the map by the first item's courseName, or "-"
                    // if that is null. If two courses share a name, toMap keeps the later group.
                    // For example, ids 7 and 9 both named "Math" leave one "Math" entry holding
                    // course 9's items. Within each group, items are ordered by feeTypeId, then
                    // instNo.
                    val mutablePopularCourseListModel = enrolledList1.groupBy { it.courseId }
                        .map { courseLiveList ->
                            val firstCourse = courseLiveList.value.firstOrNull()
                            val courseName = firstCourse?.courseName ?: "-"
                            courseName to courseLiveList.value.sortedWith(compareBy({ it.feeTypeId }, { it.instNo }))
                        }
                        .toMap()


                    // The two lists are passed by position, so they fill the first two constructor
                    // parameters of PaymentScreenState in this order.
                    _state.value = state.value.copy(
                        pastenrolledList1,
                        mutablePopularCourseListModel
                    )
                }
            }.launchIn(this)

        }
    }

        /**
         * Logs the payment as JSON, then builds a payment URL from the stored user id and
         * payment.courseId and opens it with ACTION_VIEW. viewModelScope runs this on the main
         * dispatcher, so startActivity is called on the main thread.
         */
        fun doCreatePayment(payment: PaymentResponse, context: Context) {
            Log.v(
                "createPaymentResponse", Gson().toJson(
                    payment
                )
            )
            viewModelScope.launch {
                // An empty stored id produces "UId=" with no value in the URL.
                val Id: String = dataStore.data.map { preferences ->
                    preferences[userIdes] ?: ""
                }.first()
                // Only the first value of userName is taken, so the browser opens once. The collected value
                // itself is not read.
                userName.take(1).collect { userlist ->
                        val paymentUrl = "https://learn.courses.example/PaymentInitiation?UId=${Id}&CId=${payment.courseId}"
                        // A null courseId appears as the text "null" in the query string, because
                        // of the string template.
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl))
                        context.startActivity(browserIntent)
                    }

            }
        }

        /**
         * Receives the encrypted user id from encryptUserId.
         */
        private val _user = MutableLiveData<String?>(null)
        val user: LiveData<String?>
            get() = _user

        /**
         * Receives the result for list index 0, from either encrypt or encryptcuriculum.
         */
        private val _cariculum = MutableLiveData<String?>(null)
        val curiculum: LiveData<String?>
            get() = _cariculum

        private val _courseId = MutableLiveData<String?>(null)
        val courseId: LiveData<String?>
            get() = _courseId



    private val _lessonId = MutableLiveData<String?>(null)
        val lessonId: LiveData<String?>
            get() = _lessonId

        private val _moduleId = MutableLiveData<String?>(null)
        val moduleId: LiveData<String?>
            get() = _moduleId

    private val _unitId = MutableLiveData<String?>(null)
    val unitId: LiveData<String?>
        get() = _unitId

        private val _paymentResponse: androidx.compose.runtime.MutableState<ArrayList<PaymentResponse>> =
            mutableStateOf(arrayListOf())
        val paymentResponse: State<List<PaymentResponse>> = _paymentResponse

        /**
         * Runs one encryption request on the IO dispatcher. No network or a refusal throws
         * IOException there; the value the request would post then stays as it was.
         */
        private fun launchEncrypt(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * Reads the stored user id, encrypts it remotely and posts the body to _user. postValue is
         * used because the block runs on the IO dispatcher.
         */
        fun encryptUserId() {
            launchEncrypt {
                val userId = dataStore.data.map { preferences ->
                    preferences[userIdes] ?: ""
                }.first()
                val url = URL("https://api.courses.example/api/User/EncriptDecrypt")
                val responseString = EncryptHttpClient.makeHttpRequest(url, userId)
                _user.postValue(responseString)
            }
        }

        // Encrypts every entry; the request holds curriculum, course, module, lesson and unit ids in that order.
        fun encrypt(encryptRequest: List<String>?) {
            launchEncrypt {
                // Requests run one after another. If any request throws IOException, the rest are
                // skipped and none of the five fields is posted.
                val responseData = encryptRequest?.map { item ->
                    val url = URL("https://api.courses.example/api/User/EncriptDecrypt")
                    EncryptHttpClient.makeHttpRequest(url, item)
                }
                // A null list makes responseData null, and toString() then gives the text "null".
                // Each field receives "null" as a string, not a null value. A non-null list needs
                // at least five entries for the get(4) call.
                _cariculum.postValue(responseData?.get(0).toString())
                _courseId.postValue(responseData?.get(1).toString())
                _moduleId.postValue(responseData?.get(2).toString())
                _lessonId.postValue(responseData?.get(3).toString())
                _unitId.postValue(responseData?.get(4).toString())
            }
        }


    /**
     * Encrypts only index 0, the curriculum position used by encrypt. With a null list the value
     * is null and is sent as the text "null".
     */
    fun encryptcuriculum(encryptRequest: List<String>?) {
        launchEncrypt {

            val curriculumId = encryptRequest?.get(0)
            val url = URL("https://api.courses.example/api/User/EncriptDecrypt")
            val responseString = EncryptHttpClient.makeHttpRequest(url, curriculumId)
            _cariculum.postValue(responseString)
        }
    }
    /**
     * Same as encryptcuriculum but for index 1, posted to _courseId.
     */
    fun encryptcourseid(encryptRequest: List<String>?) {
        launchEncrypt {
            val courseId = encryptRequest?.get(1)
            val url = URL("https://api.courses.example/api/User/EncriptDecrypt")
            val responseString = EncryptHttpClient.makeHttpRequest(url, courseId)
            _courseId.postValue(responseString)
        }
    }

    /**
     * Index 2 is the module id, posted to _moduleId.
     */
    fun encryptmodule(encryptRequest: List<String>?) {
        launchEncrypt {
            val moduleId = encryptRequest?.get(2)
            val url = URL("https://api.courses.example/api/User/EncriptDecrypt")
            val responseString = EncryptHttpClient.makeHttpRequest(url, moduleId)
            _moduleId.postValue(responseString)
        }
    }

    /**
     * Index 3 is the lesson id, posted to _lessonId.
     */
    fun encryptlessonid(encryptRequest: List<String>?) {
        launchEncrypt {
            val lessonId = encryptRequest?.get(3)
            val url = URL("https://api.courses.example/api/User/EncriptDecrypt")
            val responseString = EncryptHttpClient.makeHttpRequest(url, lessonId)
            _lessonId.postValue(responseString)
        }
    }

    /**
     * Index 4 is the unit id, posted to _unitId.
     */
    fun encryptunitid(encryptRequest: List<String>?) {
        launchEncrypt {
            val unitid = encryptRequest?.get(4)
            val url = URL("https://api.courses.example/api/User/EncriptDecrypt")
            val responseString = EncryptHttpClient.makeHttpRequest(url, unitid)
            _unitId.postValue(responseString)
        }

    }
    /**
     * Sets the fields directly with .value, so it must be called on the main thread. A postValue
     * from an encryption still in flight can arrive later and replace the null.
     */
    fun changeToNull(){
        _courseId.value=null;_cariculum.value=null;_lessonId.value=null;_moduleId.value=null;_unitId.value=null

    }

    // Posts a value to the remote encryption endpoint and returns the raw response body.
    object EncryptHttpClient {
        /**
         * The given URL is passed through NetworkUtils.serverUrl before the connection opens. Any
         * response other than 200 throws IOException, which launchEncrypt catches. A 200 returns
         * the whole body.
         */
        fun makeHttpRequest(url: URL, value: String?): String {
            var urlConnection: HttpURLConnection? = null
            var inputStream: InputStream? = null

            try {
                urlConnection = URL(NetworkUtils.serverUrl(url.toString())).openConnection() as HttpURLConnection
                urlConnection.requestMethod = "POST"
                urlConnection.doOutput = true
                urlConnection.setRequestProperty("Content-Type", "application/json")

                val outputStream = urlConnection.outputStream
                val outputStreamWriter = OutputStreamWriter(outputStream, "UTF-8")
                // JSONObject.quote escapes the text, so ab"c is sent as "ab\"c". A null value
                // becomes the quoted text "null".
                val json = """{"value": ${JSONObject.quote(value.toString())}, "type": "Encript"}"""
                outputStreamWriter.write(json)
                outputStreamWriter.flush()
                outputStreamWriter.close()
                outputStream.close()

                // Reading responseCode waits for the server's reply after the body has been
                // written.
                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = urlConnection.inputStream
                    return readFromStream(inputStream)
                } else {
                    throw IOException("HTTP error code: ${urlConnection.responseCode}")
                }
            } finally {
                // Runs on both the return and the throw, so the connection is released either way.
                urlConnection?.disconnect()
                inputStream?.close()
            }
        }

        /**
         * readLine drops line breaks, so a body of "a\nb" returns "ab". A null stream returns an
         * empty string.
         */
        private fun readFromStream(inputStream: InputStream?): String {
            val stringBuilder = StringBuilder()
            inputStream?.let {
                val reader = BufferedReader(InputStreamReader(inputStream))
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
            return stringBuilder.toString()
        }
    }
}

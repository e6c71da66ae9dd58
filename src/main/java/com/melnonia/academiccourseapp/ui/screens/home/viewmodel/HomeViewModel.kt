package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import android.content.Context
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melnonia.academiccourseapp.base.BaseViewModel
import com.melnonia.academiccourseapp.base.RenderState
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.db.entity.CoursePaymentEntity
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.encrypt.EncryptRequest
import com.melnonia.academiccourseapp.nework.data.notification.NotificationDataItem
import com.melnonia.academiccourseapp.nework.data.profiledata.ProfileData
import com.melnonia.academiccourseapp.nework.data.profiledata.userdetails.UserDetail
import com.melnonia.academiccourseapp.nework.data.profiledata.useridnewlms.UserIds
import com.melnonia.academiccourseapp.repository.ProfileRepo
import com.melnonia.academiccourseapp.usecase.CommonUseCase
import com.melnonia.academiccourseapp.usecase.EnrolledCourseUseCase
import com.melnonia.academiccourseapp.usecase.ExploreCourseUseCase
import com.melnonia.academiccourseapp.usecase.ModuleUseCase
import com.melnonia.academiccourseapp.usecase.PaymentUseCase
import com.melnonia.academiccourseapp.usecase.RedirectionData
import com.melnonia.academiccourseapp.usecase.RedirectionType
import com.melnonia.academiccourseapp.usecase.RedirectionUseCase
import com.melnonia.academiccourseapp.usecase.SubmissionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Holds the home screen's course, module, submission, payment, profile and notification data.
 * Remote results are written to the local tables, and the screen observes the database lists
 * exposed here. All work runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
 * ViewModel is cleared.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val profileRepo: ProfileRepo,
    private val exploreCourseUseCase: ExploreCourseUseCase,
    private val enrolledCourseUseCase: EnrolledCourseUseCase,
    private val moduleUseCase: ModuleUseCase,
    private val submissionUseCase: SubmissionUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val redirectionUseCase: RedirectionUseCase,
    var dataStore: DataStore<Preferences>,
    commonUseCase: CommonUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(commonUseCase) {

    var hitCount = 0

    /**
     * Every fetch below reads this key, and a missing value is read as an empty id.
     */
    val newLmsUserId = stringPreferencesKey("newlmsuserId")

    val exploreCourseDBLiveData = exploreCourseUseCase.getAllExploreCourseList()

    val enrolledCourseDbLiveData = enrolledCourseUseCase.getEnrolledCourseDbList()

    var moduleDbLiveData = moduleUseCase.getCourseModuleDbList()

    val courseSubmissionDbLiveData = submissionUseCase.getCourseSubmissionDbList()

    /**
     * The copy in doFetchDataFromRemote2 replaces this state and never mutates it in place.
     */
    private val _enrolledState: MutableState<RenderState> = mutableStateOf(RenderState())
    val enrolledState: State<RenderState> = this._enrolledState


    private val _userDetail = MutableStateFlow<UserDetail?>(null)
    val userDetail: StateFlow<UserDetail?> = _userDetail

    private val _courseName = MutableStateFlow<String?>(null)
    val courseName: StateFlow<String?> = _courseName

    private val _coursSelectedIndex = MutableStateFlow<String?>(null)
    val coursSelectedIndex: StateFlow<String?> = _coursSelectedIndex


    private val _profileData = MutableStateFlow<ProfileData?>(null)
    val profileData: StateFlow<ProfileData?> = _profileData

    private val _notificationdataItem = MutableStateFlow<List<NotificationDataItem>>(emptyList())
    val notificationDataItem: StateFlow<List<NotificationDataItem>> = _notificationdataItem

    private val _userIds = MutableStateFlow<UserIds?>(null)
    val userIds: StateFlow<UserIds?> = _userIds

    private val _redirectionUrl = mutableStateOf("")
    val redirectionUrl: State<String> = _redirectionUrl

    val userIdes = stringPreferencesKey("userId")

    private val getUid: Flow<String> = dataStore.data.map { it[userIdes] ?: "" }

    fun deleteoldCourses()=exploreCourseUseCase.deleteExploreCourse()


    fun doFetchDataFromRemote() {
        viewModelScope.launch(Dispatchers.IO) {
            // The user id is read once with first(), so later changes to the stored id do not
            // affect this fetch. combine waits until all four requests have emitted at least once.
            // After that, any new value from one of them re-emits, and all four insert-or-error
            // steps run again.
            dataStore.data
                .map { it[newLmsUserId] ?: "" }
                .first().let { userId ->

                    combine(
                        exploreCourseUseCase.doGetExploreCourse(userId),
                        enrolledCourseUseCase.getEnrolledCourseList(userId),
                        submissionUseCase.doGetCourseSubmissionList(userId),
                        paymentUseCase.doGetPaymentCourseList(userId)
                    ) { explore, enrolled, submission, payment ->
                        CombinedResult(explore, enrolled, submission, payment)
                    }.collect { result ->
                        // all API responses are ready for this uid

                        // --- Insert Explore Courses ---
                        if (result.explore.isNullOrEmpty()) {
                            // Each null or empty list calls setError separately, so one emission
                            // can raise the same message up to four times. The other lists are
                            // still inserted.
                            setError("Course not found")
                        } else {
                            insertCourseList(result.explore)
                        }


                        // --- Insert Enrolled Courses ---
                        if (result.enrolled.isNullOrEmpty()) {
                            setError("Course not found")
                        } else {
                            insertEnrolledCourseList(result.enrolled)
                        }

                        // --- Insert Course Submissions ---
                        if (result.submission.isNullOrEmpty()) {
                            setError("Course not found")
                        } else {
                            insertCourseSubmissionList(result.submission)
                        }

                        // --- Insert Payments ---
                        if (result.payment.isNullOrEmpty()) {
                            setError("Course not found")
                        } else {
                            insertPaymentList(result.payment)
                        }
                    }
                }
        }
    }


    fun doFetchDataFromRemote2(
        courseId: String,
        selectedIndex: String,
        courseName: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            val userId = dataStore.data
                .map { it[newLmsUserId] ?: "" }
                .first()

            // catch ends the flow quietly when the module request throws, so the delay and state
            // reset below still run.
            moduleUseCase.doGetModuleListByCourseId(userId, courseId)
                .onStart { }
                .onEach { }
                .onCompletion { }
                .catch { }
                .collect { result ->
                    if (result is NetworkResult.Success) {
                        // The insert is launched separately, so the selected index and course name
                        // can be published before the module rows are stored.
                        insertCourseModuleList(result.data.CourseModule)
                        _coursSelectedIndex.value = selectedIndex
                        _courseName.value = courseName
                    }
                }
            // This runs only after the module flow completes. copy(false) sets the first
            // RenderState property to false while the rest keep their values.
            delay(500)
            _enrolledState.value = enrolledState.value.copy(false)
        }
    }

    /**
     * Each list may be null. The collector checks each one with isNullOrEmpty before inserting it.
     */
    data class CombinedResult(
        val explore: List<ExploreCourseEntity>?,
        val enrolled: List<EnrolledCourseEntity>?,
        val submission: List<CourseSubmissionEntity>?,
        val payment: List<CoursePaymentEntity>?
    )

    data class NotificationPayload(
        val Parameter: String
    )

     /**
      * The insert runs in its own coroutine, so this returns before the rows are stored. Failures
      * are only printed and never reach the caller.
      */
     fun insertCourseList(list: List<ExploreCourseEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val filteredList = list.filterNotNull()
                exploreCourseUseCase.insertExploreCourseList(filteredList)
            } catch (e: Exception) {
                println("Insert error")
            }
        }
    }

     fun insertPaymentList(list: List<CoursePaymentEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val filteredList = list.filterNotNull()
                paymentUseCase.insertPaymentList(filteredList)
            } catch (e: Exception) {
                println("Insert error")
            }
        }
    }


     fun insertEnrolledCourseList(list: List<EnrolledCourseEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val filteredList = list.filterNotNull()
                enrolledCourseUseCase.insertEnrolledCourseList(filteredList)
            } catch (e: Exception) {
                println("Insert error")
            }
        }
    }

     fun insertCourseModuleList(list: List<CourseModuleEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val filteredList = list.filterNotNull()
                moduleUseCase.insertCourseModuleList(filteredList)
            } catch (e: Exception) {
                println("Insert error")
            }
        }
    }

    fun insertCourseSubmissionList(list: List<CourseSubmissionEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
            val filteredList = list.filterNotNull()
                submissionUseCase.insertCourseModuleList(filteredList)
            } catch (e: Exception) {
                println("Insert error")
            }
        }
    }


    /**
     * The whole file is read into memory. Base64.DEFAULT breaks lines every 76 characters and ends
     * with a newline. For example, 3 bytes become 4 characters plus "\n".
     */
    @Throws(IOException::class)
    fun convertImageToBase64(file: File): String {
        val bytes = file.readBytes()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    fun getProfileData_2() {
        viewModelScope.launch(Dispatchers.IO) {

            val userId = dataStore.data
                .map { it[newLmsUserId] ?: "" }
                .first()

            // The user-id request starts only after the profile flow completes, because the two
            // collects run one after the other. A failed result sets the value to null through
            // getOrNull().
            paymentUseCase.getProfileData(userId)
                .onCompletion {

                }.catch {

                }.collect { profile ->
                    _profileData.value = profile.getOrNull()
                }

            profileRepo.getUserId(userId)
                .onCompletion {

                }.catch {

                }.collect { user ->
                    _userIds.value = user.getOrNull()
                }
        }
    }


    fun getNotification() {
        viewModelScope.launch(Dispatchers.IO) {

            val userId = dataStore.data
                .map { it[newLmsUserId] ?: "" }
                .first()

            // The id is placed in the JSON text without quotes. For example, id 42 gives
            // {"UserId":42}.
            val payload = NotificationPayload(
                """{"UserId":$userId}"""
            )
            profileRepo.getNotification(payload)
                .onCompletion { }
                .catch { }
                .collect { result ->
                    result.onSuccess {
                        // Only a successful result replaces the list, so a failure keeps the
                        // previous notifications.
                        _notificationdataItem.value = it.NotificationData
                    }
                }
        }
    }

    fun fetchRedirectionUrl(
        type: RedirectionType,
        data: RedirectionData,
        context: Context
    ) {
        var url = ""

        viewModelScope.launch(Dispatchers.IO) {

            val userId = dataStore.data
                .map { it[newLmsUserId] ?: "" }
                .first()


            // The three ids are encrypted by separate requests, and the Triple is built only once
            // all three have emitted. r1 is the course, r2 the module and r3 the user.
            combine(
                paymentUseCase.doPostEncrypt(
                    EncryptRequest(
                        Parameter = data.courseId
                    )
                ),
                paymentUseCase.doPostEncrypt(
                    EncryptRequest(
                        Parameter = data.moduleId
                    )
                ),
                paymentUseCase.doPostEncrypt(
                    EncryptRequest(
                        Parameter = userId
                    )
                )
            ) { r1, r2, r3 ->
                Triple(r1, r2, r3)
            }.catch {

            }.collect { (r1, r2, r3) ->

                println("print value ==> "+url)

                // orderId gets the plain user id, while the course and module ids get their
                // encrypted forms. The encrypted user id is appended to returnUrl. If an
                // encryption fails, getOrNull() gives null, and toString() turns that into the
                // text "null".
                redirectionUseCase(
                    data.copy(
                        orderId = userId,
                        moduleId = r2.getOrNull()?.Parameter.toString(),
                        courseId = r1.getOrNull()?.Parameter.toString(),
                        returnUrl = data.returnUrl.plus(r3.getOrNull()?.Parameter.toString())
                    ),
                    type
                )

            }
        }
    }

}

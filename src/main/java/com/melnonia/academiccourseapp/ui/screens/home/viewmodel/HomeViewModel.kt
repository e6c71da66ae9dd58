/*
 * Backs the home screen by reading the stored login id from the Preferences DataStore and using it
 * to request courses, enrollments, submissions, payments, modules, profile, notifications and
 * redirection links. Each fetch launches on viewModelScope with Dispatchers.IO, reads the id once
 * with first() from a helper flow built on dataStore.data, then collects a network flow into a
 * collector object that receives this view model. The mutable fields are internal so those
 * collectors can write them, while the screen reads the State and StateFlow views. The insert
 * methods hand fetched lists to the use cases, and the database-backed lists are exposed as
 * properties taken from those use cases. The public fetch methods run independently of one
 * another, and calling one twice starts a second, separate collection.
 */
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
import kotlin.jvm.internal.Ref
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
 * Hilt supplies every constructor argument. commonUseCase only goes to BaseViewModel, and
 * dataStore is a public var, so code holding the view model can swap the store the later fetches
 * read.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val profileRepo: ProfileRepo,
    private val exploreCourseUseCase: ExploreCourseUseCase,
    private val enrolledCourseUseCase: EnrolledCourseUseCase,
    private val moduleUseCase: ModuleUseCase,
    private val submissionUseCase: SubmissionUseCase,
    internal val paymentUseCase: PaymentUseCase,
    internal val redirectionUseCase: RedirectionUseCase,
    var dataStore: DataStore<Preferences>,
    commonUseCase: CommonUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(commonUseCase) {


    /**
     * The new LMS uid from getUserId, written by ProfileIdsCollector (NewLmsUserIdEdit). The
     * fetches below read the login id under userIdes, as the profile screen does.
     */
    val newLmsUserId = stringPreferencesKey("newlmsuserId")

    /**
     * Taken once when the view model is built, so the screen keeps observing the same source for
     * the view model's lifetime.
     */
    val exploreCourseDBLiveData = exploreCourseUseCase.getAllExploreCourseList()

    val enrolledCourseDbLiveData = enrolledCourseUseCase.enrolledCourseDbList

    /**
     * Unlike the other database lists this is a var, so reassigning it leaves earlier observers on
     * the old source.
     */
    var moduleDbLiveData = moduleUseCase.courseModuleDbList

    val courseSubmissionDbLiveData = submissionUseCase.courseSubmissionDbList

    /**
     * doFetchDataFromRemote2 is the only shown writer and resets this 500 ms after the module
     * request ends.
     */
    internal val _enrolledState: MutableState<RenderState> = mutableStateOf(RenderState())
    val enrolledState: State<RenderState> = this._enrolledState


    internal val _userDetail = MutableStateFlow<UserDetail?>(null)
    val userDetail: StateFlow<UserDetail?> = _userDetail

    internal val _courseName = MutableStateFlow<String?>(null)
    val courseName: StateFlow<String?> = _courseName

    /**
     * Kept as a String because the module fetch receives the selected index as text and passes it
     * to its collector.
     */
    internal val _coursSelectedIndex = MutableStateFlow<String?>(null)
    val coursSelectedIndex: StateFlow<String?> = _coursSelectedIndex


    internal val _profileData = MutableStateFlow<ProfileData?>(null)
    val profileData: StateFlow<ProfileData?> = _profileData

    /**
     * Starts as an empty list rather than null, so the screen can render before any notification
     * arrives.
     */
    internal val _notificationdataItem = MutableStateFlow<List<NotificationDataItem>>(emptyList())
    val notificationDataItem: StateFlow<List<NotificationDataItem>> = _notificationdataItem

    internal val _userIds = MutableStateFlow<UserIds?>(null)
    val userIds: StateFlow<UserIds?> = _userIds

    private val _redirectionUrl = mutableStateOf("")
    val redirectionUrl: State<String> = _redirectionUrl

    /**
     * getUid maps a missing entry under this key to an empty string instead of null.
     */
    val userIdes = stringPreferencesKey("userId")

    /**
     * Re-emits on every DataStore change, unlike the fetches, which take one value and stop.
     */
    private val getUid: Flow<String> = dataStore.data.map { it[userIdes] ?: "" }

    /**
     * Calls straight through without launching a coroutine, so it runs in the caller's context,
     * unlike the insert methods.
     */
    fun deleteoldCourses()=exploreCourseUseCase.deleteExploreCourse()


    /**
     * The collection lasts until all four request flows complete or viewModelScope is cancelled.
     */
    fun doFetchDataFromRemote() {
        viewModelScope.launch(Dispatchers.IO) {
            // The user id is read once with first(), so later changes to the stored id do not
            // affect this fetch. combine waits until all four requests have emitted at least once.
            // After that, any new value from one of them re-emits, and all four inserts and the
            // profile fetch run again.
            UserIdesFlow(dataStore.data, this@HomeViewModel)
                .first().let { userId ->

                    combine(
                        exploreCourseUseCase.doGetExploreCourse(userId),
                        enrolledCourseUseCase.getEnrolledCourseList(userId),
                        submissionUseCase.doGetCourseSubmissionList(userId),
                        paymentUseCase.doGetPaymentCourseList(userId)
                    ) { explore, enrolled, submission, payment ->
                        CombineNetworkResults()(explore, enrolled, submission, payment)
                    }.collect(CombinedResultCollector(this@HomeViewModel))
                }
        }
    }


    /**
     * selectedIndex and courseName are not sent in the request; they only go to the collector with
     * the results.
     */
    fun doFetchDataFromRemote2(
        courseId: String,
        selectedIndex: String,
        courseName: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            // Read once, so a change to the stored id during the request is not seen.
            val userId = DoFetchDataFromRemote2Flow(dataStore.data, this@HomeViewModel)
                .first()

            // catch sits after onCompletion, so exceptions from the request or the onStart, onEach
            // and onCompletion steps are absorbed and the code after collect still runs; an
            // exception thrown inside the collector is not caught here.
            moduleUseCase.doGetModuleListByCourseId(userId, courseId)
                .onStart(CourseModulesOnStart())
                .onEach(CourseModulesOnEach())
                .onCompletion(CourseModulesOnCompletion())
                .catch(CourseModulesCatch())
                .collect(CourseModulesCollector(this@HomeViewModel, selectedIndex, courseName))
            // The reset therefore waits 500 ms after the module flow finishes or fails, and never
            // runs if the flow does not complete.
            delay(500)
            // copy(false) sets only RenderState's first constructor parameter and keeps every
            // other field.
            _enrolledState.value = enrolledState.value.copy(false)
        }
    }

    /**
     * Each list may be null. CombinedResultCollector stores a null list as an empty one.
     */
    data class CombinedResult(
        val explore: List<ExploreCourseEntity>?,
        val enrolled: List<EnrolledCourseEntity>?,
        val submission: List<CourseSubmissionEntity>?,
        val payment: List<CoursePaymentEntity>?
    )

    /**
     * Parameter carries the request body as a JSON string built in getNotification.
     */
    data class NotificationPayload(
        val Parameter: String
    )

     /**
      * Elements are declared non-null, but filterNotNull drops any null that reached the list at
      * runtime before it is stored.
      */
     fun insertCourseList(list: List<ExploreCourseEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val filteredList = list.filterNotNull()
                exploreCourseUseCase.insertExploreCourseList(filteredList)
            } catch (e: Exception) {
                // The message carries no exception detail and the error is not rethrown, so the
                // coroutine ends normally and the caller, already returned, never learns the
                // insert failed.
                println("Insert error")
            }
        }
    }

     /**
      * Same launch, filter and swallow pattern as insertCourseList, for payment rows.
      */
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


     /**
      * Same pattern again, for enrolled course rows.
      */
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

     /**
      * Same pattern, for module rows.
      */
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

    /**
     * Same pattern, for submission rows.
     */
    fun insertCourseSubmissionList(list: List<CourseSubmissionEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
            val filteredList = list.filterNotNull()
                submissionUseCase.insertCourseSubmissionList(filteredList)
            } catch (e: Exception) {
                println("Insert error")
            }
        }
    }


    /**
     * Runs on the caller's thread and reads the whole file into memory; IOException propagates to
     * the caller.
     */
    @Throws(IOException::class)
    fun convertImageToBase64(file: File): String {
        val bytes = file.readBytes()
        // Base64.DEFAULT wraps output lines at 76 characters and appends a newline, so a 3-byte
        // file gives 4 characters plus a line break.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * Both requests use the same id, read once before the first starts.
     */
    fun getProfileData() {
        viewModelScope.launch(Dispatchers.IO) {

            val userId = UserIdFlow(dataStore.data, this@HomeViewModel)
                .first()

            // The user-id request starts only after the profile flow completes, because the two
            // collects run one after the other. A failed result publishes its null data.
            paymentUseCase.getProfileData(userId)
                .onCompletion {

                }.catch(ProfileDataCatchBlock()::invoke)
                .collect(ProfileDataCollector(this@HomeViewModel))

            // ProfileIdsCollector stores the new LMS uid under newlmsuserId, then loads the
            // user detail for that uid.
            profileRepo.getUserId(userId)
                .onCompletion {

                }.catch(UserIdsCatchBlock()::invoke)
                .collect(ProfileIdsCollector(this@HomeViewModel))
        }
    }


    /**
     * The result list is published through the collector, which receives this view model.
     */
    fun getNotification() {
        viewModelScope.launch(Dispatchers.IO) {

            val userId = NotificationMapFlow(dataStore.data, this@HomeViewModel)
                .first()

            // The id goes into the JSON text without quotes, so a stored id of 42 gives the
            // Parameter {"UserId":42}.
            val payload = NotificationPayload(
                """{"UserId":$userId}"""
            )
            // catch follows onCompletion, so the finish handler runs on both success and failure
            // before the error handler sees any exception.
            profileRepo.getNotification(payload)
                .onCompletion(GetNotificationFinishHandler()::invoke)
                .catch(GetNotificationErrorHandler()::invoke)
                .collect(GetNotificationResultCollector(this@HomeViewModel))
        }
    }

    fun fetchRedirectionUrl(
        type: RedirectionType,
        data: RedirectionData,
        context: Context
    ) {
        // A fresh holder per call, starting as an empty string and passed to the result collector
        // by reference so that collector can write into it.
        val url = Ref.ObjectRef<String?>().apply { element = "" }

        viewModelScope.launch(Dispatchers.IO) {

            // Read once, before any encryption request is made.
            val userId = FetchRedirectionUrlFlow(dataStore.data, this@HomeViewModel)
                .first()


            // The three ids are encrypted by separate requests, and the Triple is built only once
            // all three have emitted. r1 is the course, r2 the module and r3 the user.
            // FetchRedirectionUrlCombiner reorders them to (user, course, module), the order
            // RedirectionUseCase reads, and the result collector opens the URL.
            combine(
                paymentUseCase.doPostEncrypt(
                    EncryptRequest(
                        value = data.courseId
                    )
                ),
                paymentUseCase.doPostEncrypt(
                    EncryptRequest(
                        value = data.moduleId
                    )
                ),
                paymentUseCase.doPostEncrypt(
                    EncryptRequest(
                        value = userId
                    )
                )
            ) { r1, r2, r3 ->
                FetchRedirectionUrlCombiner()(r1, r2, r3)
            }.catch(FetchRedirectionUrlErrorHandler()::invoke)
                .collect(FetchRedirectionUrlResultCollector(url, this@HomeViewModel, type, context))
        }
    }

}

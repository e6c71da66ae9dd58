/*
 * Holds the explore-course screen state as four Compose state holders: the course list, a short
 * random suggestion list, the category list and search results. Each loader cancels its previous
 * collector, then collects a use-case flow in viewModelScope and copies each emission into its own
 * state. Construction starts the category load and the "All" course load. fetchRedirectionUrl
 * encrypts the course, module and user ids, turns them into a URL and opens it with an ACTION_VIEW
 * intent.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.melnonia.academiccourseapp.base.BaseViewModel
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.ui.screens.explorecourse.usecase.CourseState
import com.melnonia.academiccourseapp.usecase.CommonUseCase
import com.melnonia.academiccourseapp.usecase.ExploreCourseUseCase
import com.melnonia.academiccourseapp.usecase.RedirectionData
import com.melnonia.academiccourseapp.usecase.RedirectionType
import com.melnonia.academiccourseapp.usecase.RedirectionUseCase
import com.melnonia.academiccourseapp.nework.data.encrypt.EncryptRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every loader keeps its own Job field so that a new request stops only its own collector, never
 * another list's.
 */
@HiltViewModel
class ExploreCourseViewModel @Inject constructor(
    commonUseCase: CommonUseCase,
    private val exploreCourseUseCase: ExploreCourseUseCase,
    private val redirectionUseCase: RedirectionUseCase
) : BaseViewModel(commonUseCase) {
    private val _state = mutableStateOf(CourseState())
    val state: State<CourseState> = _state

    private val _state_suggest = mutableStateOf(CourseState())
    val state_suggest: State<CourseState> = _state_suggest

    private val _category_state = mutableStateOf(CourseState())
    val category_state: State<CourseState> = _category_state

    private val _search_state = mutableStateOf(CourseState())
    val search_state: State<CourseState> = _search_state

    private var getCourseJob: Job? = null

    private var getCourseSuggJob: Job? = null

    private var getCourseCatJob: Job? = null

    private var getCourseSearchJob: Job? = null

    private var deleteCourseJob: Job? = null

    val exploreCourseDBLiveData: LiveData<List<ExploreCourseEntity>> = exploreCourseUseCase.getAllExploreCourseList()

    val exploreCourseCategoryDBLiveData: Flow<List<String>> =
        exploreCourseUseCase.getAllExploreCourseCategoryDbList()

    /**
     * Categories are requested before courses, so both flows are collecting as soon as the screen
     * first reads state.
     */
    init {
        getCourseCat()
        getCourses("All")
    }

    fun getCourses(categoryName: String) {
        // Cancelling first means only the latest request's flow can write to _state; a stale
        // collector would otherwise overwrite newer results.
        getCourseJob?.cancel()
        getCourseJob = exploreCourseUseCase.getCourses.invoke(categoryName)
            .onEach {
                _state.value = state.value.copy(courseList = it, categoryName = "All")
            }
            .launchIn(viewModelScope)
    }

    fun getSuggestCourses(categoryName: String) {
        getCourseSuggJob?.cancel()
        getCourseSuggJob = exploreCourseUseCase.getCourses.invoke(categoryName)
            .onEach {
                Log.v("getSuggestCourses", "called getCourseSuggJob")
                // Caps the suggestions at five, for example 3 courses give cnt 3 and 8 courses
                // give cnt 5, taken after shuffling so each emission can pick a different subset.
                val cnt = if (it.size < 5) it.size else 5
                _state_suggest.value = state_suggest.value.copy(courseList = it.shuffled().take(cnt), categoryName = "All")
            }
            .launchIn(viewModelScope)
    }

    fun getCourseCat() {
        getCourseCatJob?.cancel()
        getCourseCatJob = exploreCourseUseCase.getAllExploreCourseCategoryDbList()
            .onEach {
                _category_state.value = category_state.value.copy(catgoryList = it)
            }
            .launchIn(viewModelScope)
    }

    fun searchCourse(searchQuery: String) {
        // Each new query stops the previous search collector, so results of an older query cannot
        // replace those of the latest one.
        getCourseSearchJob?.cancel()
        getCourseSearchJob = exploreCourseUseCase.searchExploreCourseData(searchQuery)
            .onEach {
                _search_state.value = search_state.value.copy(courseList = it)
            }
            .launchIn(viewModelScope)
    }

    fun event(categoryName: String) {
        getCourses(categoryName)
    }
    fun fetchRedirectionUrl(type: RedirectionType, data: RedirectionData,context: Context) {

        viewModelScope.launch(Dispatchers.IO) {
            // The body runs again for every user id the flow emits, so one call can open the URL
            // more than once.
            userIdFlow.collect {  uid ->
               var redirectionUrl = ""
                // combine emits only after all three encryption flows have emitted, and the Triple
                // puts userId first, then courseId and moduleId.
                combine(
                    redirectionUseCase.doPostEncrypt(EncryptRequest(value = data.courseId)),
                    redirectionUseCase.doPostEncrypt(EncryptRequest(value = data.moduleId)),
                    redirectionUseCase.doPostEncrypt(EncryptRequest(value = uid))
                ) { courseId, moduleId, userId ->
                    Triple(userId, courseId, moduleId)
                }.catch {
                    // do nothing
                }.collect {
                    redirectionUrl = redirectionUseCase(type, it)
                    // Collection runs on Dispatchers.IO, so the intent is built and started after
                    // switching to Main; an error in encryption is swallowed by catch and no
                    // activity starts.
                    withContext(Dispatchers.Main) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectionUrl))
                        context.startActivity(intent)
                    }
                }
            }
        }
    }


}

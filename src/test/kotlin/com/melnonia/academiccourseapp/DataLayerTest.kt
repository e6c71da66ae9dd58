/*
 * Robolectric tests of the data layer, built by calling AppModule's provider functions directly
 * instead of through injection, plus a check that the application holds its Hilt component. They
 * cover the explore-course DAO's search, category and truncate queries, the ordering of the
 * enrolled-course list and the version check against the local server. They also cover
 * TokenManager's refresh when the server refuses a token: it must store a new token while keeping
 * the password and that token out of OkHttp's log.
 */
package com.melnonia.academiccourseapp

import androidx.test.core.app.ApplicationProvider
import com.melnonia.academiccourseapp.base.BaseApplication
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.di.AppModule
import androidx.datastore.preferences.core.edit
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken
import com.melnonia.academiccourseapp.nework.tokenmanager.TokenManager
import com.melnonia.academiccourseapp.repository.helper.EnrolledCourseRepositoryHelper
import com.melnonia.academiccourseapp.repository.helper.ForcedUpdationHelper
import com.melnonia.academiccourseapp.repository.helper.TokenDefaultRepository
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * Typed as BaseApplication, so a test fails at once if Robolectric starts a different
     * application class.
     */
    private val app: BaseApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun applicationStartsWithItsHiltGraph() {
        // Hilt applications implement GeneratedComponentManager; a non-null component means the
        // graph was built when Robolectric created the app.
        assertNotNull((app as GeneratedComponentManager<*>).generatedComponent())
    }

    @Test
    fun exploreCourseQueriesSearchAndListCategories() = runBlocking {
        val dao = AppModule.provideDatabase(app).exploreCourseDao()
        dao.insert(
            listOf(
                ExploreCourseEntity(courseName = "Data Science", categoryName = "Science"),
                ExploreCourseEntity(courseName = "Digital Business", categoryName = "Business"),
                ExploreCourseEntity(courseName = "Marketing", categoryName = "Business")
            )
        )
        assertEquals(listOf("Data Science", "Digital Business"), dao.searchByName("D").first().map { it.courseName })
        // Compared as sets, so the order in which the categories come back doesn't matter.
        assertEquals(setOf("Science", "Business"), dao.getAllExploreCourseCategoryDbList().first().toSet())
        dao.truncateTheList()
        assertTrue(dao.getCourses().first().isEmpty())
    }

    @Test
    fun enrolledCoursesComeSortedByStartDate() {
        val db = AppModule.provideDatabase(app)
        db.enrolledCourseDao().insert(
            listOf(EnrolledCourseEntity(courseName = "Later", startedOn = "2024-09-01"),
                EnrolledCourseEntity(courseName = "Earlier", startedOn = "2024-01-15"))
        )
        // The helper also gets network clients from AppModule and a fresh TokenManager; the test
        // reads only its database list.
        val live = EnrolledCourseRepositoryHelper(db, AppModule.provideShortCourseApi(tokenManager()), AppModule.providesRetrofitClient(
            AppModule.provideDataStore(app), tokenManager())).getEnrolledCourseDbList()
        var names: List<String?>? = null
        live.observeForever { list -> names = list.map { it.courseName } }
        val deadline = System.currentTimeMillis() + 5000
        // LiveData delivers on the main thread, so the main looper runs until the observer has a
        // value or five seconds pass.
        while (names == null && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        // Earlier's start date comes before Later's, so it is listed first even though it was
        // inserted second.
        assertEquals(listOf("Earlier", "Later"), names)
    }

    @Test
    fun versionCheckReachesTheLocalServer() = runBlocking {
        // Evaluated only so that the local server is running before the request.
        TestServer.server
        val result = ForcedUpdationHelper(AppModule.provideForcedUpdation(tokenManager())).forcedUpdation().first()
        // result.message is the failure text, so a failed request shows its own reason.
        assertTrue(result.message, result is NetworkResult.Success)
        assertEquals("acads", result.data?.data?.app_type)
    }

    @Test
    fun refreshingARefusedTokenStoresANewOneAndLogsNoCredentials() = runBlocking {
        TestServer.server
        val logged = mutableListOf<String>()
        // OkHttp's platform logging goes to a java.util.logging logger named after OkHttpClient.
        // This handler copies each message so the test can search them.
        val okHttpLog = java.util.logging.Logger.getLogger(okhttp3.OkHttpClient::class.java.name)
        val handler = object : java.util.logging.Handler() {
            override fun publish(record: java.util.logging.LogRecord) { logged += record.message }
            override fun flush() = Unit
            override fun close() = Unit
        }
        okHttpLog.addHandler(handler)
        val dataStore = AppModule.provideDataStore(app)
        val tokens = TokenManager(dataStore, TokenDefaultRepository(AppModule.providesRetrofitTokenApi()))
        // The API client's credentials, as the login screen stores them, and a token the server refuses.
        dataStore.edit { it[tokens.username] = "YOUR_API_USERNAME"; it[tokens.password] = "YOUR_API_PASSWORD" }
        tokens.saveToken(GetToken("", 0, "", "refused", ""))
        // refreshToken gets the header the refused request carried: Bearer followed by the token.
        tokens.refreshToken("Bearer refused")
        okHttpLog.removeHandler(handler)
        assertNotEquals("Bearer refused", tokens.getAccessToken())
        // Bearer plus more than ten characters means longer than 17 in all, so an empty or very
        // short token fails.
        assertTrue(tokens.getAccessToken().length > "Bearer ".length + 10)
        // Neither the password nor the new token without its Bearer prefix may appear in any
        // captured message.
        assertFalse(logged.any { it.contains("YOUR_API_PASSWORD") || it.contains(tokens.getAccessToken().removePrefix("Bearer ")) })
    }

    /**
     * A new TokenManager on every call, using the app's DataStore and the real token API.
     */
    private fun tokenManager() =
        TokenManager(AppModule.provideDataStore(app), TokenDefaultRepository(AppModule.providesRetrofitTokenApi()))
}

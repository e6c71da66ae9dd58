/*
 * Builds the app-wide Hilt object graph: a Room database, a preferences DataStore, a TokenManager
 * built from that DataStore, several Retrofit service interfaces and the use cases that wrap
 * repositories. Hilt fills each provider's parameters from other bindings. The DataStore feeds
 * both TokenManager and the AcademicApi header interceptor, and TokenManager feeds the auth
 * interceptor and the three NetworkUtils-built APIs. Every provider here is @Singleton, so each
 * object is built once, on first injection, and then shared.
 */
package com.melnonia.academiccourseapp.di

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room

import com.melnonia.academiccourseapp.BuildConfig
import com.melnonia.academiccourseapp.db.AppDataBase
import com.melnonia.academiccourseapp.nework.NetworkUtils
import com.melnonia.academiccourseapp.nework.domain.AcademicApi
import com.melnonia.academiccourseapp.nework.domain.EncryptApi
import com.melnonia.academiccourseapp.nework.domain.ForcedUpdationApi
import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi
import com.melnonia.academiccourseapp.nework.domain.TokenApi
import com.melnonia.academiccourseapp.nework.tokenmanager.TokenManager
import com.melnonia.academiccourseapp.repository.CommonRepository
import com.melnonia.academiccourseapp.repository.DataStoreRepository
import com.melnonia.academiccourseapp.repository.EnrolledCourseRepository
import com.melnonia.academiccourseapp.repository.ExploreCourseRepository
import com.melnonia.academiccourseapp.repository.ModuleRepository
import com.melnonia.academiccourseapp.repository.PaymentRepository
import com.melnonia.academiccourseapp.repository.ProfileRepo
import com.melnonia.academiccourseapp.repository.SplashRepository
import com.melnonia.academiccourseapp.repository.SubmissionRepository
import com.melnonia.academiccourseapp.repository.TokenRepository
import com.melnonia.academiccourseapp.ui.screens.explorecourse.usecase.GetCourses
import com.melnonia.academiccourseapp.ui.screens.mymodules.usecase.GetModule
import com.melnonia.academiccourseapp.usecase.CommonUseCase
import com.melnonia.academiccourseapp.usecase.EnrolledCourseUseCase
import com.melnonia.academiccourseapp.usecase.ExploreCourseUseCase
import com.melnonia.academiccourseapp.usecase.ModuleUseCase
import com.melnonia.academiccourseapp.usecase.PaymentUseCase
import com.melnonia.academiccourseapp.usecase.RedirectionUseCase
import com.melnonia.academiccourseapp.usecase.SampleUseCase
import com.melnonia.academiccourseapp.usecase.SubmissionUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.Arrays
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.AuthInterceptorImpl

/**
 * Installed in SingletonComponent, so these bindings live as long as the application process.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDatabase(appContext: Application): AppDataBase {
        // allowMainThreadQueries stops Room from throwing when a DAO call runs on the main thread;
        // such calls then block the UI thread. The database file is named MyDatabase.
        return Room.databaseBuilder(
            appContext,
            AppDataBase::class.java,
            "MyDatabase"
        ).allowMainThreadQueries().build()

    }

    @Provides
    @Singleton
    fun provideTokenManager(
        dataStore: DataStore<Preferences>,
        tokenRepository: TokenRepository
    ): TokenManager {
        // Shares the single DataStore with HeaderInterceptor and the rest of the graph, so a token
        // TokenManager stores is visible to every reader of that DataStore.
        return TokenManager(dataStore, tokenRepository)
    }

    @Provides
    @Singleton
    fun provideAuthInterceptorImpl(
        tokenManager: TokenManager,
    ): Interceptor {
        // Bound to the plain Interceptor type with no qualifier, so any injection point asking for
        // an Interceptor receives this auth interceptor.
        return AuthInterceptorImpl(tokenManager)
    }

    @Provides
    @Singleton
    fun providesRetrofitClient(
        dataStore: DataStore<Preferences>,
        tokenManager: TokenManager,
    ): AcademicApi {

        // The second setLevel call replaces the first, so this client logs request and response
        // headers but not bodies.
        val httpLoggingInterceptor = HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY).setLevel(HttpLoggingInterceptor.Level.HEADERS)
        // Restricting protocols to HTTP/1.1 turns off HTTP/2 negotiation for this client.
        // Application interceptors run in the order added. The logger therefore sees the request
        // before HeaderInterceptor runs, and any header that HeaderInterceptor adds does not
        // appear in the log.
        val okHttpClient = OkHttpClient.Builder()
            .protocols(Arrays.asList(Protocol.HTTP_1_1))
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(HeaderInterceptor(dataStore))
            .build()
        val retrofit =
            Retrofit.Builder()
                .baseUrl(NetworkUtils.serverUrl("https://mobile-backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(NetworkUtils.gson))
                .client(okHttpClient)
                .build()

        // Retrofit builds the AcademicApi implementation at runtime from the interface's
        // annotations.
        return retrofit.create(AcademicApi::class.java)

    }

    // Counts the given response plus every earlier response in its chain.
    fun responseCount(response: Response): Int {
        // Starts at 1 to count the response passed in. For example, a final response with one
        // earlier response behind it returns 2.
        var result = 1
        // Parameters are read-only, so a local copy is needed to step back through the chain.
        var response = response
        while (response.priorResponse != null) {
            result++
            response = response.priorResponse!!
        }
        // This is not a provider method, so Hilt never calls it; it is a plain helper called
        // directly.
        return result
    }

    @Provides
    @Singleton
    fun providesRetrofitTokenApi(): TokenApi {
        // Token calls carry the API credentials and the issued token in their bodies, so bodies
        // are logged in debug builds only.
        val httpLoggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
            .setLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        // The 30-second timeouts replace OkHttp's shorter defaults. This client adds neither
        // HeaderInterceptor nor an auth interceptor, and it uses OkHttp's default protocols rather
        // than HTTP/1.1 only.
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .build()
        // Because this provider takes no parameters, building TokenApi does not depend on
        // TokenManager or the DataStore.
        return Retrofit.Builder()
            .baseUrl(NetworkUtils.serverUrl("https://mobile-backend.example/"))
            .addConverterFactory(GsonConverterFactory.create(NetworkUtils.gson))
            .client(okHttpClient)
            .build().create(TokenApi::class.java)
    }

    @Provides
    @Singleton
    fun provideForcedUpdation(tokenManager: TokenManager): ForcedUpdationApi {

        // All three NetworkUtils-built APIs get their own base URL but share the one TokenManager
        // instance.
        return NetworkUtils.create(
            "https://learning-portal.example/coreapi/",
            ForcedUpdationApi::class.java, tokenManager
        )
    }

    @Provides
    @Singleton
    fun provideShortCourseApi(tokenManager: TokenManager): ShortCourseApi {

        return NetworkUtils.create(
            "https://learning-portal.example/prod/api/",
            ShortCourseApi::class.java, tokenManager
        )
    }

    @Provides
    @Singleton
    fun provideEncryptApi(tokenManager: TokenManager): EncryptApi {
        return NetworkUtils.create(
            "https://wp-service.example/",
            EncryptApi::class.java, tokenManager
        )
    }


    /**
     * With ReplaceFileCorruptionHandler, an unreadable preferences file is replaced by empty
     * preferences instead of making reads fail, so all stored values are lost in that case. This
     * must stay a singleton, because two DataStore instances on the same file in one process are
     * not supported.
     */
    @Provides
    @Singleton
    fun provideDataStore(
        @ApplicationContext context: Context,
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory
            .create(
                corruptionHandler = ReplaceFileCorruptionHandler(
                    produceNewData = { emptyPreferences() }
                ),
                produceFile = { context.preferencesDataStoreFile("PrefDataStore") }
            )

    /**
     * This name is not the file name used by the DataStore provided above, which is PrefDataStore.
     */
    const val MERCHANT_DATASTORE = "merchant_datastore"


    @Provides
    @Singleton
    fun provideCommonUseCase(
        commonRepository: CommonRepository,
        dataStoreRepository: DataStoreRepository
    ): CommonUseCase {
        return CommonUseCase(commonRepository, dataStoreRepository)
    }


    @Provides
    @Singleton
    fun provideSampleUseCase(splashRepository: SplashRepository): SampleUseCase {
        return SampleUseCase(splashRepository)
    }

    @Provides
    @Singleton
    fun provideExploreCourseUseCase(exploreCourseRepository: ExploreCourseRepository): ExploreCourseUseCase {
        // The same repository object is passed both to the use case and to the GetCourses it
        // wraps.
        return ExploreCourseUseCase(
            exploreCourseRepository, GetCourses(exploreCourseRepository)
        )
    }

    @Provides
    @Singleton
    fun provideEnrolledCourseUseCase(enrolledCourseRepository: EnrolledCourseRepository): EnrolledCourseUseCase {
        return EnrolledCourseUseCase(enrolledCourseRepository)
    }

    @Provides
    @Singleton
    fun provideModuleUseCase(moduleRepository: ModuleRepository): ModuleUseCase {
        // As with ExploreCourseUseCase, one repository instance backs both the use case and its
        // GetModule.
        return ModuleUseCase(moduleRepository, GetModule(moduleRepository))
    }

    @Provides
    @Singleton
    fun provideSubmissionUseCase(submissionRepository: SubmissionRepository): SubmissionUseCase {
        return SubmissionUseCase(submissionRepository)
    }

    @Provides
    @Singleton
    fun providePaymentUseCase(
        paymentRepository: PaymentRepository,
        profileRepo: ProfileRepo
    ): PaymentUseCase {
        // PaymentUseCase needs both the payment repository and the profile repository; Hilt
        // resolves each from its own binding.
        return PaymentUseCase(paymentRepository, profileRepo)
    }

    @Provides
    @Singleton
    fun provideRedirectionUseCase(paymentRepository: PaymentRepository): RedirectionUseCase {
        // Whether this shares a PaymentRepository instance with PaymentUseCase depends on how that
        // repository is scoped.
        return RedirectionUseCase(paymentRepository)
    }


}

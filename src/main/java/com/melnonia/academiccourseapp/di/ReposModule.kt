/*
 * Tells Hilt which concrete class to supply wherever one of the thirteen repository interfaces is
 * injected. Each abstract method pairs one implementation parameter with the interface it returns,
 * and Dagger reads these signatures at compile time to generate the wiring, so the methods need no
 * body. All bindings live in the application-wide singleton component, so every consumer of an
 * interface shares the same instance of its implementation.
 */
package com.melnonia.academiccourseapp.di

import com.melnonia.academiccourseapp.repository.CommonRepository
import com.melnonia.academiccourseapp.repository.DataStoreRepository
import com.melnonia.academiccourseapp.repository.DiscussionWebinarRepo
import com.melnonia.academiccourseapp.repository.EnrolledCourseRepository
import com.melnonia.academiccourseapp.repository.ExploreCourseRepository
import com.melnonia.academiccourseapp.repository.ForcedUpdationRepo
import com.melnonia.academiccourseapp.repository.ModuleRepository
import com.melnonia.academiccourseapp.repository.PaymentRepository
import com.melnonia.academiccourseapp.repository.ProfileRepo
import com.melnonia.academiccourseapp.repository.SplashRepository
import com.melnonia.academiccourseapp.repository.SubmissionRepository
import com.melnonia.academiccourseapp.repository.TokenRepository
import com.melnonia.academiccourseapp.repository.UserAuthenticationRepository
import com.melnonia.academiccourseapp.repository.helper.CommonRepositoryHelper
import com.melnonia.academiccourseapp.repository.helper.DataStoreRepositoryHelper
import com.melnonia.academiccourseapp.repository.helper.DiscWebinarHelper
import com.melnonia.academiccourseapp.repository.helper.EnrolledCourseRepositoryHelper
import com.melnonia.academiccourseapp.repository.helper.ExploreCourseRepositoryHelper
import com.melnonia.academiccourseapp.repository.helper.ForcedUpdationHelper
import com.melnonia.academiccourseapp.repository.helper.ModuleRepositoryHelper
import com.melnonia.academiccourseapp.repository.helper.PaymentRepositoryHelper
import com.melnonia.academiccourseapp.repository.helper.ProfileDefaultRepo
import com.melnonia.academiccourseapp.repository.helper.SplashRepositoryHelper
import com.melnonia.academiccourseapp.repository.helper.SubmissionRepositoryHelper
import com.melnonia.academiccourseapp.repository.helper.TokenDefaultRepository
import com.melnonia.academiccourseapp.repository.helper.UserAuthenticationDefaultRepo
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ReposModule {

    @Singleton
    @Binds
    abstract fun bindSplashRepository(
        splashRepositoryHelper: SplashRepositoryHelper
    ): SplashRepository


    @Singleton
    @Binds
    abstract fun bindUserAuthRepository(
        userAuthenticationDefaultRepo: UserAuthenticationDefaultRepo
    ): UserAuthenticationRepository

    /**
     * Binding the same interface a second time in this component would be a duplicate-binding
     * build error, so each interface appears once.
     */
    @Singleton
    @Binds
    abstract fun bindDataStoreRepository(
        dataStoreRepositoryHelper: DataStoreRepositoryHelper
    ): DataStoreRepository


    @Singleton
    @Binds
    abstract fun bindModuleRepository(
        moduleRepositoryHelper: ModuleRepositoryHelper
    ): ModuleRepository

    @Singleton
    @Binds
    abstract fun bindSubmissionRepository(
        submissionRepositoryHelper: SubmissionRepositoryHelper
    ): SubmissionRepository

    @Singleton
    @Binds
    abstract fun bindExploreCourseRepository(
        exploreCourseRepositoryHelper: ExploreCourseRepositoryHelper
    ): ExploreCourseRepository

    @Singleton
    @Binds
    abstract fun bindProfileRepo(
        profileDefaultRepo: ProfileDefaultRepo
    ): ProfileRepo

    @Singleton
    @Binds
    abstract fun bindCommonRepository(
        commonRepositoryHelper: CommonRepositoryHelper
    ): CommonRepository


    @Singleton
    @Binds
    abstract fun bindPaymentRepository(
        paymentRepositoryHelper: PaymentRepositoryHelper
    ): PaymentRepository

    @Singleton
    @Binds
    abstract fun bindEnrolledCourseRepository(
        enrolledCourseRepositoryHelper: EnrolledCourseRepositoryHelper
    ): EnrolledCourseRepository


    /**
     * The parameter name differs from its type; Dagger matches only on the type
     * TokenDefaultRepository, so the name has no effect.
     */
    @Singleton
    @Binds
    abstract fun bindTokenRepository(
        tokenRepository: TokenDefaultRepository
    ): TokenRepository

    @Singleton
    @Binds
    abstract fun bindForceUpdationRepo(
        forcedUpdationHelper: ForcedUpdationHelper
    ): ForcedUpdationRepo

    @Singleton
    @Binds
    abstract fun bindDiscussionWebinarRepo(
        discWebinarHelper: DiscWebinarHelper
    ): DiscussionWebinarRepo
}

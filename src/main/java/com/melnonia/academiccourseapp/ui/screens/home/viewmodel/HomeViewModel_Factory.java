/*
 * Builds HomeViewModel from ten dependencies. The constructor keeps one provider per dependency.
 * get() asks each provider for an object and passes all ten to newInstance, which calls the
 * HomeViewModel constructor. create wraps the providers in a new factory. Besides the repository
 * and the use cases, the list includes a Preferences DataStore and a SavedStateHandle.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.melnonia.academiccourseapp.repository.ProfileRepo;
import com.melnonia.academiccourseapp.usecase.CommonUseCase;
import com.melnonia.academiccourseapp.usecase.EnrolledCourseUseCase;
import com.melnonia.academiccourseapp.usecase.ExploreCourseUseCase;
import com.melnonia.academiccourseapp.usecase.ModuleUseCase;
import com.melnonia.academiccourseapp.usecase.PaymentUseCase;
import com.melnonia.academiccourseapp.usecase.RedirectionUseCase;
import com.melnonia.academiccourseapp.usecase.SubmissionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  private final Provider<ExploreCourseUseCase> exploreCourseUseCaseProvider;

  private final Provider<EnrolledCourseUseCase> enrolledCourseUseCaseProvider;

  private final Provider<ModuleUseCase> moduleUseCaseProvider;

  private final Provider<SubmissionUseCase> submissionUseCaseProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<RedirectionUseCase> redirectionUseCaseProvider;

  /**
   * Same DataStore of Preferences type that DashBoardActivity_MembersInjector places into
   * DashBoardActivity.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CommonUseCase> commonUseCaseProvider;

  /**
   * Like the other nine, this provider is asked afresh on every get(); this factory stores no
   * SavedStateHandle itself.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * All ten provider types differ, so swapping two arguments fails to compile. Keeping the same
   * order here, in create, in get and in newInstance still keeps the four in step for readers.
   */
  public HomeViewModel_Factory(Provider<ProfileRepo> profileRepoProvider,
      Provider<ExploreCourseUseCase> exploreCourseUseCaseProvider,
      Provider<EnrolledCourseUseCase> enrolledCourseUseCaseProvider,
      Provider<ModuleUseCase> moduleUseCaseProvider,
      Provider<SubmissionUseCase> submissionUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<RedirectionUseCase> redirectionUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.profileRepoProvider = profileRepoProvider;
    this.exploreCourseUseCaseProvider = exploreCourseUseCaseProvider;
    this.enrolledCourseUseCaseProvider = enrolledCourseUseCaseProvider;
    this.moduleUseCaseProvider = moduleUseCaseProvider;
    this.submissionUseCaseProvider = submissionUseCaseProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.redirectionUseCaseProvider = redirectionUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each provider is called once per get(), from profileRepo to savedStateHandle, since Java
    // evaluates arguments left to right. A provider that throws stops the later ones from being
    // asked, and no HomeViewModel is built.
    return newInstance(profileRepoProvider.get(), exploreCourseUseCaseProvider.get(), enrolledCourseUseCaseProvider.get(), moduleUseCaseProvider.get(), submissionUseCaseProvider.get(), paymentUseCaseProvider.get(), redirectionUseCaseProvider.get(), dataStoreProvider.get(), commonUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider,
      Provider<ExploreCourseUseCase> exploreCourseUseCaseProvider,
      Provider<EnrolledCourseUseCase> enrolledCourseUseCaseProvider,
      Provider<ModuleUseCase> moduleUseCaseProvider,
      Provider<SubmissionUseCase> submissionUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<RedirectionUseCase> redirectionUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // create only stores the providers; nothing is fetched until get() is called.
    return new HomeViewModel_Factory(profileRepoProvider, exploreCourseUseCaseProvider, enrolledCourseUseCaseProvider, moduleUseCaseProvider, submissionUseCaseProvider, paymentUseCaseProvider, redirectionUseCaseProvider, dataStoreProvider, commonUseCaseProvider, savedStateHandleProvider);
  }

  public static HomeViewModel newInstance(ProfileRepo profileRepo,
      ExploreCourseUseCase exploreCourseUseCase, EnrolledCourseUseCase enrolledCourseUseCase,
      ModuleUseCase moduleUseCase, SubmissionUseCase submissionUseCase,
      PaymentUseCase paymentUseCase, RedirectionUseCase redirectionUseCase,
      DataStore<Preferences> dataStore, CommonUseCase commonUseCase,
      SavedStateHandle savedStateHandle) {
    // Arguments pass straight through with no null checks, so whatever the providers returned
    // reaches the HomeViewModel constructor unchanged.
    return new HomeViewModel(profileRepo, exploreCourseUseCase, enrolledCourseUseCase, moduleUseCase, submissionUseCase, paymentUseCase, redirectionUseCase, dataStore, commonUseCase, savedStateHandle);
  }
}

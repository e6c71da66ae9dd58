/*
 * Builds AssignmentViewModel instances for Dagger from three injected providers: a submission use
 * case, a common use case and a SavedStateHandle. create() only stores the providers, and get()
 * resolves all of them and passes the values through newInstance to the constructor, so nothing is
 * fetched until a view model is requested.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.melnonia.academiccourseapp.usecase.CommonUseCase;
import com.melnonia.academiccourseapp.usecase.SubmissionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentViewModel_Factory implements Factory<AssignmentViewModel> {
  private final Provider<SubmissionUseCase> submissionUseCaseProvider;

  private final Provider<CommonUseCase> commonUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AssignmentViewModel_Factory(Provider<SubmissionUseCase> submissionUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.submissionUseCaseProvider = submissionUseCaseProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AssignmentViewModel get() {
    // Each call reads every provider again, in constructor order, so whether a dependency is new
    // or shared per view model depends on how that provider is scoped.
    return newInstance(submissionUseCaseProvider.get(), commonUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AssignmentViewModel_Factory create(
      Provider<SubmissionUseCase> submissionUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AssignmentViewModel_Factory(submissionUseCaseProvider, commonUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static so a caller that already holds the three dependencies can build the view model
   * directly; its parameter order must mirror the constructor.
   */
  public static AssignmentViewModel newInstance(SubmissionUseCase submissionUseCase,
      CommonUseCase commonUseCase, SavedStateHandle savedStateHandle) {
    return new AssignmentViewModel(submissionUseCase, commonUseCase, savedStateHandle);
  }
}

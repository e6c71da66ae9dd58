/*
 * Supplies SubmissionUseCase objects from a SubmissionRepository provider. The stored provider is
 * resolved on every get call, and the result goes to newInstance, which holds the only
 * SubmissionUseCase constructor call.
 */
package com.melnonia.academiccourseapp.usecase;

import com.melnonia.academiccourseapp.repository.SubmissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmissionUseCase_Factory implements Factory<SubmissionUseCase> {
  private final Provider<SubmissionRepository> submissionRepositoryProvider;

  public SubmissionUseCase_Factory(
      Provider<SubmissionRepository> submissionRepositoryProvider) {
    // There is no null check here, so a null provider fails only when get first calls it.
    this.submissionRepositoryProvider = submissionRepositoryProvider;
  }

  @Override
  public SubmissionUseCase get() {
    return newInstance(submissionRepositoryProvider.get());
  }

  public static SubmissionUseCase_Factory create(
      Provider<SubmissionRepository> submissionRepositoryProvider) {
    return new SubmissionUseCase_Factory(submissionRepositoryProvider);
  }

  public static SubmissionUseCase newInstance(SubmissionRepository submissionRepository) {
    return new SubmissionUseCase(submissionRepository);
  }
}

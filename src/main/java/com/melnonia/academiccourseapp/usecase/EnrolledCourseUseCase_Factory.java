/*
 * Supplies EnrolledCourseUseCase instances from one EnrolledCourseRepository provider. The
 * constructor or the static create stores the provider. Each get call resolves it and passes the
 * repository to newInstance, which calls the use case constructor.
 */
package com.melnonia.academiccourseapp.usecase;

import com.melnonia.academiccourseapp.repository.EnrolledCourseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrolledCourseUseCase_Factory implements Factory<EnrolledCourseUseCase> {
  private final Provider<EnrolledCourseRepository> enrolledCourseRepositoryProvider;

  public EnrolledCourseUseCase_Factory(
      Provider<EnrolledCourseRepository> enrolledCourseRepositoryProvider) {
    this.enrolledCourseRepositoryProvider = enrolledCourseRepositoryProvider;
  }

  @Override
  public EnrolledCourseUseCase get() {
    // The repository is resolved on each call rather than when the factory is built, so building
    // the factory does not need the repository yet.
    return newInstance(enrolledCourseRepositoryProvider.get());
  }

  public static EnrolledCourseUseCase_Factory create(
      Provider<EnrolledCourseRepository> enrolledCourseRepositoryProvider) {
    return new EnrolledCourseUseCase_Factory(enrolledCourseRepositoryProvider);
  }

  public static EnrolledCourseUseCase newInstance(
      EnrolledCourseRepository enrolledCourseRepository) {
    return new EnrolledCourseUseCase(enrolledCourseRepository);
  }
}

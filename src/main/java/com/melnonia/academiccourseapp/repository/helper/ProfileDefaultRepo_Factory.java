/*
 * Builds ProfileDefaultRepo objects from an AcademicApi and a ShortCourseApi. get resolves both
 * providers and passes the results to newInstance, which calls the constructor. No database is
 * involved.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.nework.domain.AcademicApi;
import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDefaultRepo_Factory implements Factory<ProfileDefaultRepo> {
  private final Provider<AcademicApi> academicApiProvider;

  private final Provider<ShortCourseApi> shortCourseApiProvider;

  public ProfileDefaultRepo_Factory(Provider<AcademicApi> academicApiProvider,
      Provider<ShortCourseApi> shortCourseApiProvider) {
    this.academicApiProvider = academicApiProvider;
    this.shortCourseApiProvider = shortCourseApiProvider;
  }

  @Override
  public ProfileDefaultRepo get() {
    // Resolves the academic API before the short course API, matching the constructor's parameter
    // order.
    return newInstance(academicApiProvider.get(), shortCourseApiProvider.get());
  }

  /**
   * Stores the two providers in the same order get later reads them.
   */
  public static ProfileDefaultRepo_Factory create(Provider<AcademicApi> academicApiProvider,
      Provider<ShortCourseApi> shortCourseApiProvider) {
    return new ProfileDefaultRepo_Factory(academicApiProvider, shortCourseApiProvider);
  }

  /**
   * Lets callers that already hold both API objects construct the repository directly, without
   * providers.
   */
  public static ProfileDefaultRepo newInstance(AcademicApi academicApi,
      ShortCourseApi shortCourseApi) {
    return new ProfileDefaultRepo(academicApi, shortCourseApi);
  }
}

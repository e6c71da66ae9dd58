/*
 * Builds SplashRepositoryHelper objects from a ShortCourseApi. get resolves the provider on each
 * call and passes the result to newInstance, which calls the constructor.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepositoryHelper_Factory implements Factory<SplashRepositoryHelper> {
  private final Provider<ShortCourseApi> shortCourseApiProvider;

  public SplashRepositoryHelper_Factory(Provider<ShortCourseApi> shortCourseApiProvider) {
    this.shortCourseApiProvider = shortCourseApiProvider;
  }

  @Override
  public SplashRepositoryHelper get() {
    // Each call yields a new helper, built around whatever the provider returns at that time.
    return newInstance(shortCourseApiProvider.get());
  }

  public static SplashRepositoryHelper_Factory create(
      Provider<ShortCourseApi> shortCourseApiProvider) {
    return new SplashRepositoryHelper_Factory(shortCourseApiProvider);
  }

  /**
   * A direct construction path for callers that already hold a ShortCourseApi.
   */
  public static SplashRepositoryHelper newInstance(ShortCourseApi shortCourseApi) {
    return new SplashRepositoryHelper(shortCourseApi);
  }
}

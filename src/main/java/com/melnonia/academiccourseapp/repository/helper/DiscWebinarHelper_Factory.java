/*
 * Builds DiscWebinarHelper objects from a ShortCourseApi. get resolves the provider on each call
 * and passes the result to newInstance, which calls the constructor.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscWebinarHelper_Factory implements Factory<DiscWebinarHelper> {
  private final Provider<ShortCourseApi> shortCourseApiProvider;

  public DiscWebinarHelper_Factory(Provider<ShortCourseApi> shortCourseApiProvider) {
    this.shortCourseApiProvider = shortCourseApiProvider;
  }

  @Override
  public DiscWebinarHelper get() {
    // Each call returns a new helper, built around whatever the provider returns for that call.
    return newInstance(shortCourseApiProvider.get());
  }

  public static DiscWebinarHelper_Factory create(
      Provider<ShortCourseApi> shortCourseApiProvider) {
    return new DiscWebinarHelper_Factory(shortCourseApiProvider);
  }

  /**
   * Lets callers construct the helper directly when they already have the API object.
   */
  public static DiscWebinarHelper newInstance(ShortCourseApi shortCourseApi) {
    return new DiscWebinarHelper(shortCourseApi);
  }
}

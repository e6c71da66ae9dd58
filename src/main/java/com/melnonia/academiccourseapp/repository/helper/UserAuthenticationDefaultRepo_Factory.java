/*
 * Builds UserAuthenticationDefaultRepo objects from three network APIs: AcademicApi, EncryptApi
 * and ShortCourseApi. create stores the three providers. get resolves them in constructor order
 * and forwards the results to newInstance, which calls the constructor.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.nework.domain.AcademicApi;
import com.melnonia.academiccourseapp.nework.domain.EncryptApi;
import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAuthenticationDefaultRepo_Factory implements Factory<UserAuthenticationDefaultRepo> {
  private final Provider<AcademicApi> academicApiProvider;

  private final Provider<EncryptApi> encryptApiProvider;

  private final Provider<ShortCourseApi> shortCourseApiProvider;

  public UserAuthenticationDefaultRepo_Factory(Provider<AcademicApi> academicApiProvider,
      Provider<EncryptApi> encryptApiProvider, Provider<ShortCourseApi> shortCourseApiProvider) {
    this.academicApiProvider = academicApiProvider;
    this.encryptApiProvider = encryptApiProvider;
    this.shortCourseApiProvider = shortCourseApiProvider;
  }

  @Override
  public UserAuthenticationDefaultRepo get() {
    // Resolves the academic, encrypt and short course APIs in that order. A different order would
    // not compile, because each parameter has its own type.
    return newInstance(academicApiProvider.get(), encryptApiProvider.get(), shortCourseApiProvider.get());
  }

  /**
   * The providers are taken in the same order as the constructor parameters they feed, and none is
   * resolved until get runs.
   */
  public static UserAuthenticationDefaultRepo_Factory create(
      Provider<AcademicApi> academicApiProvider, Provider<EncryptApi> encryptApiProvider,
      Provider<ShortCourseApi> shortCourseApiProvider) {
    return new UserAuthenticationDefaultRepo_Factory(academicApiProvider, encryptApiProvider, shortCourseApiProvider);
  }

  /**
   * A direct construction path for callers that already hold all three API objects. It performs no
   * checks on them.
   */
  public static UserAuthenticationDefaultRepo newInstance(AcademicApi academicApi,
      EncryptApi encryptApi, ShortCourseApi shortCourseApi) {
    return new UserAuthenticationDefaultRepo(academicApi, encryptApi, shortCourseApi);
  }
}

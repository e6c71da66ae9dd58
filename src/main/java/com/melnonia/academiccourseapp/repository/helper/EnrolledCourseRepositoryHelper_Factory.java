/*
 * Builds EnrolledCourseRepositoryHelper objects from three dependencies: an AppDataBase, a
 * ShortCourseApi and an AcademicApi. create stores the three providers. get resolves them in
 * constructor order and forwards the results to newInstance, which calls the constructor.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.db.AppDataBase;
import com.melnonia.academiccourseapp.nework.domain.AcademicApi;
import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrolledCourseRepositoryHelper_Factory implements Factory<EnrolledCourseRepositoryHelper> {
  private final Provider<AppDataBase> appDataBaseProvider;

  private final Provider<ShortCourseApi> shortCourseApiProvider;

  private final Provider<AcademicApi> academicApiProvider;

  public EnrolledCourseRepositoryHelper_Factory(Provider<AppDataBase> appDataBaseProvider,
      Provider<ShortCourseApi> shortCourseApiProvider,
      Provider<AcademicApi> academicApiProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
    this.shortCourseApiProvider = shortCourseApiProvider;
    this.academicApiProvider = academicApiProvider;
  }

  @Override
  public EnrolledCourseRepositoryHelper get() {
    // The order database, short course API, academic API matches the constructor parameters.
    // Swapping the two API arguments would not compile, because their types differ.
    return newInstance(appDataBaseProvider.get(), shortCourseApiProvider.get(), academicApiProvider.get());
  }

  /**
   * The providers must be passed in the same order as the constructor fields they feed.
   */
  public static EnrolledCourseRepositoryHelper_Factory create(
      Provider<AppDataBase> appDataBaseProvider, Provider<ShortCourseApi> shortCourseApiProvider,
      Provider<AcademicApi> academicApiProvider) {
    return new EnrolledCourseRepositoryHelper_Factory(appDataBaseProvider, shortCourseApiProvider, academicApiProvider);
  }

  /**
   * A direct construction path for callers that already hold all three dependencies. It performs
   * no checks on them.
   */
  public static EnrolledCourseRepositoryHelper newInstance(AppDataBase appDataBase,
      ShortCourseApi shortCourseApi, AcademicApi academicApi) {
    return new EnrolledCourseRepositoryHelper(appDataBase, shortCourseApi, academicApi);
  }
}

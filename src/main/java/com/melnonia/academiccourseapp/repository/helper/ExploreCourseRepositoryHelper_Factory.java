/*
 * Builds ExploreCourseRepositoryHelper objects from an AppDataBase and an AcademicApi. get
 * resolves both providers and passes the results to newInstance, which calls the constructor.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.db.AppDataBase;
import com.melnonia.academiccourseapp.nework.domain.AcademicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreCourseRepositoryHelper_Factory implements Factory<ExploreCourseRepositoryHelper> {
  private final Provider<AppDataBase> appDataBaseProvider;

  private final Provider<AcademicApi> academicApiProvider;

  public ExploreCourseRepositoryHelper_Factory(Provider<AppDataBase> appDataBaseProvider,
      Provider<AcademicApi> academicApiProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
    this.academicApiProvider = academicApiProvider;
  }

  @Override
  public ExploreCourseRepositoryHelper get() {
    // Both providers are asked on every call, so a new helper is built each time around whatever
    // they return.
    return newInstance(appDataBaseProvider.get(), academicApiProvider.get());
  }

  /**
   * Wraps the two providers without resolving them, so nothing is built until get is called.
   */
  public static ExploreCourseRepositoryHelper_Factory create(
      Provider<AppDataBase> appDataBaseProvider, Provider<AcademicApi> academicApiProvider) {
    return new ExploreCourseRepositoryHelper_Factory(appDataBaseProvider, academicApiProvider);
  }

  /**
   * Argument order follows the ExploreCourseRepositoryHelper constructor. Changing that
   * constructor requires matching edits here and in get.
   */
  public static ExploreCourseRepositoryHelper newInstance(AppDataBase appDataBase,
      AcademicApi academicApi) {
    return new ExploreCourseRepositoryHelper(appDataBase, academicApi);
  }
}

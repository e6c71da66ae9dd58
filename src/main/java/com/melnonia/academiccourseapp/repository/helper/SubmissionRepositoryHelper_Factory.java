/*
 * Builds SubmissionRepositoryHelper objects from an AppDataBase and an AcademicApi. get resolves
 * both providers on every call and passes the results to newInstance, which calls the constructor.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.db.AppDataBase;
import com.melnonia.academiccourseapp.nework.domain.AcademicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmissionRepositoryHelper_Factory implements Factory<SubmissionRepositoryHelper> {
  private final Provider<AppDataBase> appDataBaseProvider;

  private final Provider<AcademicApi> academicApiProvider;

  public SubmissionRepositoryHelper_Factory(Provider<AppDataBase> appDataBaseProvider,
      Provider<AcademicApi> academicApiProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
    this.academicApiProvider = academicApiProvider;
  }

  @Override
  public SubmissionRepositoryHelper get() {
    // Resolves the database before the academic API, the same order the constructor expects.
    return newInstance(appDataBaseProvider.get(), academicApiProvider.get());
  }

  /**
   * Stores the providers only; no dependency is requested until get is called.
   */
  public static SubmissionRepositoryHelper_Factory create(
      Provider<AppDataBase> appDataBaseProvider, Provider<AcademicApi> academicApiProvider) {
    return new SubmissionRepositoryHelper_Factory(appDataBaseProvider, academicApiProvider);
  }

  /**
   * Callers that already hold the database and the API can construct the helper directly this way,
   * without providers.
   */
  public static SubmissionRepositoryHelper newInstance(AppDataBase appDataBase,
      AcademicApi academicApi) {
    return new SubmissionRepositoryHelper(appDataBase, academicApi);
  }
}

/*
 * Builds PaymentRepositoryHelper objects from an AppDataBase and an AcademicApi. get resolves both
 * providers on every call and passes the results to newInstance, which calls the constructor.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.db.AppDataBase;
import com.melnonia.academiccourseapp.nework.domain.AcademicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepositoryHelper_Factory implements Factory<PaymentRepositoryHelper> {
  private final Provider<AppDataBase> appDataBaseProvider;

  private final Provider<AcademicApi> academicApiProvider;

  public PaymentRepositoryHelper_Factory(Provider<AppDataBase> appDataBaseProvider,
      Provider<AcademicApi> academicApiProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
    this.academicApiProvider = academicApiProvider;
  }

  @Override
  public PaymentRepositoryHelper get() {
    // Builds a new helper per call. Sharing a database or API instance between helpers depends
    // only on how the providers are scoped.
    return newInstance(appDataBaseProvider.get(), academicApiProvider.get());
  }

  /**
   * Stores the providers without resolving them, so nothing is built until get is called.
   */
  public static PaymentRepositoryHelper_Factory create(Provider<AppDataBase> appDataBaseProvider,
      Provider<AcademicApi> academicApiProvider) {
    return new PaymentRepositoryHelper_Factory(appDataBaseProvider, academicApiProvider);
  }

  /**
   * Argument order must match the PaymentRepositoryHelper constructor: the database, then the
   * academic API.
   */
  public static PaymentRepositoryHelper newInstance(AppDataBase appDataBase,
      AcademicApi academicApi) {
    return new PaymentRepositoryHelper(appDataBase, academicApi);
  }
}

/*
 * Builds ModuleRepositoryHelper objects from an AppDataBase and an AcademicApi. create stores the
 * two providers, get resolves them on each call, and newInstance calls the constructor with the
 * results.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.db.AppDataBase;
import com.melnonia.academiccourseapp.nework.domain.AcademicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleRepositoryHelper_Factory implements Factory<ModuleRepositoryHelper> {
  private final Provider<AppDataBase> appDataBaseProvider;

  private final Provider<AcademicApi> academicApiProvider;

  public ModuleRepositoryHelper_Factory(Provider<AppDataBase> appDataBaseProvider,
      Provider<AcademicApi> academicApiProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
    this.academicApiProvider = academicApiProvider;
  }

  @Override
  public ModuleRepositoryHelper get() {
    // Resolves the database first and the academic API second, matching the constructor's
    // parameter order.
    return newInstance(appDataBaseProvider.get(), academicApiProvider.get());
  }

  /**
   * Stores the providers only; neither dependency is requested until get runs.
   */
  public static ModuleRepositoryHelper_Factory create(Provider<AppDataBase> appDataBaseProvider,
      Provider<AcademicApi> academicApiProvider) {
    return new ModuleRepositoryHelper_Factory(appDataBaseProvider, academicApiProvider);
  }

  /**
   * A direct construction path for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static ModuleRepositoryHelper newInstance(AppDataBase appDataBase,
      AcademicApi academicApi) {
    return new ModuleRepositoryHelper(appDataBase, academicApi);
  }
}

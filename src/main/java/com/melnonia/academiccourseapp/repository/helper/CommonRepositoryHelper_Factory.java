/*
 * Builds CommonRepositoryHelper objects from an AppDataBase and a ShortCourseApi supplied by two
 * providers. create wraps the providers in a factory, get resolves both providers and forwards
 * them to newInstance, and newInstance calls the constructor.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.db.AppDataBase;
import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepositoryHelper_Factory implements Factory<CommonRepositoryHelper> {
  private final Provider<AppDataBase> appDataBaseProvider;

  private final Provider<ShortCourseApi> shortCourseApiProvider;

  public CommonRepositoryHelper_Factory(Provider<AppDataBase> appDataBaseProvider,
      Provider<ShortCourseApi> shortCourseApiProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
    this.shortCourseApiProvider = shortCourseApiProvider;
  }

  @Override
  public CommonRepositoryHelper get() {
    // Both providers are asked on every call, in constructor order: the database first, then the
    // short course API.
    return newInstance(appDataBaseProvider.get(), shortCourseApiProvider.get());
  }

  public static CommonRepositoryHelper_Factory create(Provider<AppDataBase> appDataBaseProvider,
      Provider<ShortCourseApi> shortCourseApiProvider) {
    return new CommonRepositoryHelper_Factory(appDataBaseProvider, shortCourseApiProvider);
  }

  /**
   * Argument order must match the CommonRepositoryHelper constructor. Reordering parameters there
   * means changing this call and the get call above.
   */
  public static CommonRepositoryHelper newInstance(AppDataBase appDataBase,
      ShortCourseApi shortCourseApi) {
    return new CommonRepositoryHelper(appDataBase, shortCourseApi);
  }
}

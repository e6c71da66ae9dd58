/*
 * Creates CommonUseCase objects from two providers, one for CommonRepository and one for
 * DataStoreRepository. get resolves both providers and passes the results to newInstance, which
 * holds the only call to the CommonUseCase constructor. create is a static shorthand for the
 * constructor.
 */
package com.melnonia.academiccourseapp.usecase;

import com.melnonia.academiccourseapp.repository.CommonRepository;
import com.melnonia.academiccourseapp.repository.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonUseCase_Factory implements Factory<CommonUseCase> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public CommonUseCase_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public CommonUseCase get() {
    // The common repository provider is called before the data store one, which matches the
    // constructor's parameter order.
    return newInstance(commonRepositoryProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static CommonUseCase_Factory create(Provider<CommonRepository> commonRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new CommonUseCase_Factory(commonRepositoryProvider, dataStoreRepositoryProvider);
  }

  public static CommonUseCase newInstance(CommonRepository commonRepository,
      DataStoreRepository dataStoreRepository) {
    return new CommonUseCase(commonRepository, dataStoreRepository);
  }
}

/*
 * Creates SampleUseCase objects from a SplashRepository provider. get resolves the provider each
 * time it is called, and newInstance passes the repository to the SampleUseCase constructor.
 */
package com.melnonia.academiccourseapp.usecase;

import com.melnonia.academiccourseapp.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SampleUseCase_Factory implements Factory<SampleUseCase> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public SampleUseCase_Factory(Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SampleUseCase get() {
    return newInstance(splashRepositoryProvider.get());
  }

  public static SampleUseCase_Factory create(Provider<SplashRepository> splashRepositoryProvider) {
    return new SampleUseCase_Factory(splashRepositoryProvider);
  }

  /**
   * Callers that already hold a SplashRepository can use this directly and skip the provider.
   */
  public static SampleUseCase newInstance(SplashRepository splashRepository) {
    return new SampleUseCase(splashRepository);
  }
}

/*
 * Builds MyViewModel for Dagger from two use-case providers. create() wraps the providers once;
 * each get() then pulls a CommonUseCase and a SampleUseCase and passes them to newInstance, which
 * calls the constructor, so every get() returns a new MyViewModel.
 */
package com.melnonia.academiccourseapp.ui.screens.mainscreen.viewmodel;

import com.melnonia.academiccourseapp.usecase.CommonUseCase;
import com.melnonia.academiccourseapp.usecase.SampleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyViewModel_Factory implements Factory<MyViewModel> {
  private final Provider<CommonUseCase> commonUseCaseProvider;

  private final Provider<SampleUseCase> sampleUseCaseProvider;

  public MyViewModel_Factory(Provider<CommonUseCase> commonUseCaseProvider,
      Provider<SampleUseCase> sampleUseCaseProvider) {
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.sampleUseCaseProvider = sampleUseCaseProvider;
  }

  @Override
  public MyViewModel get() {
    // Providers are read in argument order, common first, so any work done while providing them
    // happens in that order.
    return newInstance(commonUseCaseProvider.get(), sampleUseCaseProvider.get());
  }

  public static MyViewModel_Factory create(Provider<CommonUseCase> commonUseCaseProvider,
      Provider<SampleUseCase> sampleUseCaseProvider) {
    return new MyViewModel_Factory(commonUseCaseProvider, sampleUseCaseProvider);
  }

  public static MyViewModel newInstance(CommonUseCase commonUseCase,
      SampleUseCase sampleUseCase) {
    return new MyViewModel(commonUseCase, sampleUseCase);
  }
}

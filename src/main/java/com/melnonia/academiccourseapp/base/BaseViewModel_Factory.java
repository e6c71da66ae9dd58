/*
 * Supplies BaseViewModel instances by taking a CommonUseCase from its provider and passing it to
 * the constructor; create and newInstance are static shortcuts.
 */
package com.melnonia.academiccourseapp.base;

import com.melnonia.academiccourseapp.usecase.CommonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<CommonUseCase> commonUseCaseProvider;

  public BaseViewModel_Factory(Provider<CommonUseCase> commonUseCaseProvider) {
    this.commonUseCaseProvider = commonUseCaseProvider;
  }

  @Override
  public BaseViewModel get() {
    // Asks the provider on every call and keeps nothing, so each get returns a new BaseViewModel.
    return newInstance(commonUseCaseProvider.get());
  }

  public static BaseViewModel_Factory create(
      Provider<CommonUseCase> commonUseCaseProvider) {
    return new BaseViewModel_Factory(commonUseCaseProvider);
  }

  /**
   * Builds directly from a given CommonUseCase, skipping the provider.
   */
  public static BaseViewModel newInstance(CommonUseCase commonUseCase) {
    return new BaseViewModel(commonUseCase);
  }
}

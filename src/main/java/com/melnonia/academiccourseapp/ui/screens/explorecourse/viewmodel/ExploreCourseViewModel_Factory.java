/*
 * Builds ExploreCourseViewModel instances for Dagger. The constructor stores three providers. Each
 * get() call takes one object from each provider and hands them in fixed order to newInstance,
 * which calls the view model constructor. create is the static entry point that wraps the
 * providers in a new factory. newInstance can also be called directly when the three use cases are
 * already in hand.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel;

import com.melnonia.academiccourseapp.usecase.CommonUseCase;
import com.melnonia.academiccourseapp.usecase.ExploreCourseUseCase;
import com.melnonia.academiccourseapp.usecase.RedirectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreCourseViewModel_Factory implements Factory<ExploreCourseViewModel> {
  private final Provider<CommonUseCase> commonUseCaseProvider;

  private final Provider<ExploreCourseUseCase> exploreCourseUseCaseProvider;

  private final Provider<RedirectionUseCase> redirectionUseCaseProvider;

  public ExploreCourseViewModel_Factory(Provider<CommonUseCase> commonUseCaseProvider,
      Provider<ExploreCourseUseCase> exploreCourseUseCaseProvider,
      Provider<RedirectionUseCase> redirectionUseCaseProvider) {
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.exploreCourseUseCaseProvider = exploreCourseUseCaseProvider;
    this.redirectionUseCaseProvider = redirectionUseCaseProvider;
  }

  @Override
  public ExploreCourseViewModel get() {
    // Every call asks each provider again, so whether view models share use case objects depends
    // on how those providers are scoped, not on this factory.
    return newInstance(commonUseCaseProvider.get(), exploreCourseUseCaseProvider.get(), redirectionUseCaseProvider.get());
  }

  public static ExploreCourseViewModel_Factory create(
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<ExploreCourseUseCase> exploreCourseUseCaseProvider,
      Provider<RedirectionUseCase> redirectionUseCaseProvider) {
    return new ExploreCourseViewModel_Factory(commonUseCaseProvider, exploreCourseUseCaseProvider, redirectionUseCaseProvider);
  }

  public static ExploreCourseViewModel newInstance(CommonUseCase commonUseCase,
      ExploreCourseUseCase exploreCourseUseCase, RedirectionUseCase redirectionUseCase) {
    return new ExploreCourseViewModel(commonUseCase, exploreCourseUseCase, redirectionUseCase);
  }
}

/*
 * Builds ModuleViewModel for Dagger from six providers: module, common, redirection and payment
 * use cases, a preferences DataStore and a SavedStateHandle. create() stores the providers; each
 * get() reads all six and hands them to newInstance, which calls the constructor, so each call
 * returns a new ModuleViewModel.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.melnonia.academiccourseapp.usecase.CommonUseCase;
import com.melnonia.academiccourseapp.usecase.ModuleUseCase;
import com.melnonia.academiccourseapp.usecase.PaymentUseCase;
import com.melnonia.academiccourseapp.usecase.RedirectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleViewModel_Factory implements Factory<ModuleViewModel> {
  private final Provider<ModuleUseCase> moduleUseCaseProvider;

  private final Provider<CommonUseCase> commonUseCaseProvider;

  /**
   * The Preferences type argument is part of the binding key, so a DataStore bound with another
   * type argument does not satisfy this provider.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<RedirectionUseCase> redirectionUseCaseProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  /**
   * Read on every get(), so each view model receives whatever handle this provider returns at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ModuleViewModel_Factory(Provider<ModuleUseCase> moduleUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<RedirectionUseCase> redirectionUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.moduleUseCaseProvider = moduleUseCaseProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.redirectionUseCaseProvider = redirectionUseCaseProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ModuleViewModel get() {
    // All six providers are called in argument order before the constructor runs; if any of them
    // throws, no view model is built.
    return newInstance(moduleUseCaseProvider.get(), commonUseCaseProvider.get(), dataStoreProvider.get(), redirectionUseCaseProvider.get(), paymentUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ModuleViewModel_Factory create(Provider<ModuleUseCase> moduleUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<RedirectionUseCase> redirectionUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ModuleViewModel_Factory(moduleUseCaseProvider, commonUseCaseProvider, dataStoreProvider, redirectionUseCaseProvider, paymentUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static so callers that already hold the dependencies can build the view model without
   * providers; get() routes through here as well.
   */
  public static ModuleViewModel newInstance(ModuleUseCase moduleUseCase,
      CommonUseCase commonUseCase, DataStore<Preferences> dataStore,
      RedirectionUseCase redirectionUseCase, PaymentUseCase paymentUseCase,
      SavedStateHandle savedStateHandle) {
    return new ModuleViewModel(moduleUseCase, commonUseCase, dataStore, redirectionUseCase, paymentUseCase, savedStateHandle);
  }
}

/*
 * Builds PaymentViewModel for Dagger from a payment use case, a common use case, a preferences
 * DataStore and a SavedStateHandle. create() keeps the four providers; each get() reads them in
 * argument order and passes the results to newInstance, which calls the constructor, so every call
 * returns a new PaymentViewModel.
 */
package com.melnonia.academiccourseapp.ui.screens.payment;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.melnonia.academiccourseapp.usecase.CommonUseCase;
import com.melnonia.academiccourseapp.usecase.PaymentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<CommonUseCase> commonUseCaseProvider;

  /**
   * The binding key includes the Preferences type argument, so only a DataStore<Preferences>
   * binding satisfies it.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PaymentViewModel_Factory(Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Each provider is asked once per call; whether it returns a shared or fresh object depends on
    // that provider's own binding scope.
    return newInstance(paymentUseCaseProvider.get(), commonUseCaseProvider.get(), dataStoreProvider.get(), savedStateHandleProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentViewModel_Factory(paymentUseCaseProvider, commonUseCaseProvider, dataStoreProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers with concrete instances build the view model directly; get() also goes through
   * it.
   */
  public static PaymentViewModel newInstance(PaymentUseCase paymentUseCase,
      CommonUseCase commonUseCase, DataStore<Preferences> dataStore,
      SavedStateHandle savedStateHandle) {
    return new PaymentViewModel(paymentUseCase, commonUseCase, dataStore, savedStateHandle);
  }
}

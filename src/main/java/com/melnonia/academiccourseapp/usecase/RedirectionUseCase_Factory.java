/*
 * Supplies RedirectionUseCase objects backed by a PaymentRepository. create or the constructor
 * stores the provider, get resolves it on each call, and newInstance calls the RedirectionUseCase
 * constructor with the result.
 */
package com.melnonia.academiccourseapp.usecase;

import com.melnonia.academiccourseapp.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedirectionUseCase_Factory implements Factory<RedirectionUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public RedirectionUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public RedirectionUseCase get() {
    // PaymentUseCase_Factory also resolves this same PaymentRepository type.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static RedirectionUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new RedirectionUseCase_Factory(paymentRepositoryProvider);
  }

  public static RedirectionUseCase newInstance(PaymentRepository paymentRepository) {
    return new RedirectionUseCase(paymentRepository);
  }
}

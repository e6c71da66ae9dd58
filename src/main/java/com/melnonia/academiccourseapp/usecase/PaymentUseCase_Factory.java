/*
 * Builds PaymentUseCase instances that need both a PaymentRepository and a ProfileRepo. Each get
 * call asks the payment provider first and the profile provider second. It then passes the results
 * to newInstance, the only call site of the PaymentUseCase constructor.
 */
package com.melnonia.academiccourseapp.usecase;

import com.melnonia.academiccourseapp.repository.PaymentRepository;
import com.melnonia.academiccourseapp.repository.ProfileRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentUseCase_Factory implements Factory<PaymentUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * ProfileViewModel_Factory takes this same ProfileRepo type, so both consumers draw from
   * whatever binding supplies it.
   */
  private final Provider<ProfileRepo> profileRepoProvider;

  public PaymentUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public PaymentUseCase get() {
    return newInstance(paymentRepositoryProvider.get(), profileRepoProvider.get());
  }

  public static PaymentUseCase_Factory create(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    return new PaymentUseCase_Factory(paymentRepositoryProvider, profileRepoProvider);
  }

  public static PaymentUseCase newInstance(PaymentRepository paymentRepository,
      ProfileRepo profileRepo) {
    return new PaymentUseCase(paymentRepository, profileRepo);
  }
}

/*
 * Builds VerifyPaymentUsecase objects for Dagger. get() hands off to the static provideInstance,
 * which asks the PaymentsRepository provider for a repository when called and gives it to the
 * constructor.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPaymentUsecase_Factory implements Factory<VerifyPaymentUsecase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public VerifyPaymentUsecase_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public VerifyPaymentUsecase get() {
    // A separate usecase comes back on each call, and the provider is consulted again every time.
    return provideInstance(paymentsRepositoryProvider);
  }

  public static VerifyPaymentUsecase provideInstance(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new VerifyPaymentUsecase(paymentsRepositoryProvider.get());
  }

  /**
   * Captures the provider only, so no repository is requested until get().
   */
  public static VerifyPaymentUsecase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new VerifyPaymentUsecase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Builds the usecase from an already obtained repository.
   */
  public static VerifyPaymentUsecase newVerifyPaymentUsecase(
      PaymentsRepository paymentsRepository) {
    return new VerifyPaymentUsecase(paymentsRepository);
  }
}

/*
 * Builds GetPaymentUsecase objects for Dagger by taking a PaymentsRepository from the stored
 * provider when get() runs and passing it to the constructor.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentUsecase_Factory implements Factory<GetPaymentUsecase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public GetPaymentUsecase_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public GetPaymentUsecase get() {
    // A new usecase is made on every call, and the repository is fetched again each time.
    return provideInstance(paymentsRepositoryProvider);
  }

  public static GetPaymentUsecase provideInstance(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentUsecase(paymentsRepositoryProvider.get());
  }

  /**
   * Captures the provider only, and nothing is requested until get().
   */
  public static GetPaymentUsecase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentUsecase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Builds the usecase from a repository the caller already holds.
   */
  public static GetPaymentUsecase newGetPaymentUsecase(PaymentsRepository paymentsRepository) {
    return new GetPaymentUsecase(paymentsRepository);
  }
}

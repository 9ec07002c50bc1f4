/*
 * Builds CreatePaymentUsecase objects for Dagger from a Provider of PaymentsRepository. get()
 * defers to the static provideInstance, which takes a repository from the provider at call time
 * and passes it to the constructor.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePaymentUsecase_Factory implements Factory<CreatePaymentUsecase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public CreatePaymentUsecase_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public CreatePaymentUsecase get() {
    // Each call makes a new usecase and asks the provider again.
    return provideInstance(paymentsRepositoryProvider);
  }

  public static CreatePaymentUsecase provideInstance(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new CreatePaymentUsecase(paymentsRepositoryProvider.get());
  }

  /**
   * Only stores the provider, so nothing is resolved until get().
   */
  public static CreatePaymentUsecase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new CreatePaymentUsecase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Uses a repository the caller already has and skips the provider.
   */
  public static CreatePaymentUsecase newCreatePaymentUsecase(
      PaymentsRepository paymentsRepository) {
    return new CreatePaymentUsecase(paymentsRepository);
  }
}

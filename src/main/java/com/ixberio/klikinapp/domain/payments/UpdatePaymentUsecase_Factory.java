/*
 * Builds UpdatePaymentUsecase objects for Dagger. get() defers to the static provideInstance,
 * which takes a PaymentsRepository from the provider at call time and passes it to the
 * constructor.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePaymentUsecase_Factory implements Factory<UpdatePaymentUsecase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public UpdatePaymentUsecase_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public UpdatePaymentUsecase get() {
    // Each call returns a new usecase, and whether the repository is shared depends on what the
    // provider returns.
    return provideInstance(paymentsRepositoryProvider);
  }

  public static UpdatePaymentUsecase provideInstance(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new UpdatePaymentUsecase(paymentsRepositoryProvider.get());
  }

  /**
   * Only keeps the provider, and no repository is fetched here.
   */
  public static UpdatePaymentUsecase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new UpdatePaymentUsecase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Wraps a repository the caller supplies, with no provider.
   */
  public static UpdatePaymentUsecase newUpdatePaymentUsecase(
      PaymentsRepository paymentsRepository) {
    return new UpdatePaymentUsecase(paymentsRepository);
  }
}

/*
 * Builds GetPaymentsUsecase objects for Dagger. get() calls the static provideInstance, which
 * pulls a PaymentsRepository from the provider and hands it to the constructor.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentsUsecase_Factory implements Factory<GetPaymentsUsecase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public GetPaymentsUsecase_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public GetPaymentsUsecase get() {
    // Returns a fresh usecase every call, and the provider is asked again each time.
    return provideInstance(paymentsRepositoryProvider);
  }

  public static GetPaymentsUsecase provideInstance(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentsUsecase(paymentsRepositoryProvider.get());
  }

  /**
   * Stores the provider only, so resolution waits until get().
   */
  public static GetPaymentsUsecase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentsUsecase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Makes the usecase straight from a given repository, bypassing the provider.
   */
  public static GetPaymentsUsecase newGetPaymentsUsecase(PaymentsRepository paymentsRepository) {
    return new GetPaymentsUsecase(paymentsRepository);
  }
}

/*
 * Builds GetPaymentConfigUsecase objects for Dagger. get() hands off to the static
 * provideInstance, which reads a PaymentsRepository from the provider when called and gives it to
 * the constructor.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentConfigUsecase_Factory implements Factory<GetPaymentConfigUsecase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public GetPaymentConfigUsecase_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public GetPaymentConfigUsecase get() {
    // Returns a new usecase every call, and whether the repository is shared depends on the
    // provider.
    return provideInstance(paymentsRepositoryProvider);
  }

  public static GetPaymentConfigUsecase provideInstance(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentConfigUsecase(paymentsRepositoryProvider.get());
  }

  /**
   * Keeps the provider for later, and no repository is fetched here.
   */
  public static GetPaymentConfigUsecase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentConfigUsecase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Builds the usecase directly from a supplied repository.
   */
  public static GetPaymentConfigUsecase newGetPaymentConfigUsecase(
      PaymentsRepository paymentsRepository) {
    return new GetPaymentConfigUsecase(paymentsRepository);
  }
}

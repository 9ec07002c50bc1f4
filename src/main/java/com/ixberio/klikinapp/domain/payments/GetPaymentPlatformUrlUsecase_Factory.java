/*
 * Builds GetPaymentPlatformUrlUsecase objects for Dagger. get() delegates to the static
 * provideInstance, which asks the PaymentsRepository provider for a repository at that moment and
 * passes it to the constructor.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentPlatformUrlUsecase_Factory implements Factory<GetPaymentPlatformUrlUsecase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public GetPaymentPlatformUrlUsecase_Factory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public GetPaymentPlatformUrlUsecase get() {
    // Each call produces a separate usecase, and the provider is consulted again every time.
    return provideInstance(paymentsRepositoryProvider);
  }

  public static GetPaymentPlatformUrlUsecase provideInstance(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentPlatformUrlUsecase(paymentsRepositoryProvider.get());
  }

  /**
   * Only wraps the provider, so the repository lookup is delayed until get().
   */
  public static GetPaymentPlatformUrlUsecase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentPlatformUrlUsecase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Wraps a repository that is already available, without any provider.
   */
  public static GetPaymentPlatformUrlUsecase newGetPaymentPlatformUrlUsecase(
      PaymentsRepository paymentsRepository) {
    return new GetPaymentPlatformUrlUsecase(paymentsRepository);
  }
}

/*
 * Builds PaymentSuccessPresenter instances for Dagger, asking the stored provider for a
 * GetBalanceUseCase each time one is built. Each presenter therefore gets whatever that provider
 * yields at that moment. The static helpers let callers build a presenter from a provider, or from
 * a use case already in hand, without holding a factory instance.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSuccessPresenter_Factory
    implements Factory<PaymentSuccessPresenter> {
  /**
   * The provider itself is kept rather than its value, so the use case is looked up once per get()
   * call.
   */
  private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  public PaymentSuccessPresenter_Factory(Provider<GetBalanceUseCase> getBalanceUseCaseProvider) {
    this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
  }

  @Override
  public PaymentSuccessPresenter get() {
    return provideInstance(getBalanceUseCaseProvider);
  }

  public static PaymentSuccessPresenter provideInstance(
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider) {
    return new PaymentSuccessPresenter(getBalanceUseCaseProvider.get());
  }

  public static PaymentSuccessPresenter_Factory create(
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider) {
    return new PaymentSuccessPresenter_Factory(getBalanceUseCaseProvider);
  }

  public static PaymentSuccessPresenter newPaymentSuccessPresenter(GetBalanceUseCase getBalanceUseCase) {
    return new PaymentSuccessPresenter(getBalanceUseCase);
  }
}

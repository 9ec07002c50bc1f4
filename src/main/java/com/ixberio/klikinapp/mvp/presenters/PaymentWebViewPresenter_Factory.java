/*
 * Supplies PaymentWebViewPresenter instances for Dagger from a stored VerifyPaymentUsecase
 * provider, which is asked for a use case once per presenter built. create wraps a provider in a
 * new factory. provideInstance and newPaymentWebViewPresenter build a presenter directly, without
 * a factory object, from a provider or from a use case already in hand.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWebViewPresenter_Factory
    implements Factory<PaymentWebViewPresenter> {
  /**
   * Kept as a provider, so each get() asks it afresh for a use case.
   */
  private final Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider;

  public PaymentWebViewPresenter_Factory(
      Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider) {
    this.verifyPaymentUsecaseProvider = verifyPaymentUsecaseProvider;
  }

  @Override
  public PaymentWebViewPresenter get() {
    return provideInstance(verifyPaymentUsecaseProvider);
  }

  public static PaymentWebViewPresenter provideInstance(
      Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider) {
    return new PaymentWebViewPresenter(verifyPaymentUsecaseProvider.get());
  }

  public static PaymentWebViewPresenter_Factory create(
      Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider) {
    return new PaymentWebViewPresenter_Factory(verifyPaymentUsecaseProvider);
  }

  public static PaymentWebViewPresenter newPaymentWebViewPresenter(VerifyPaymentUsecase verifyPaymentUsecase) {
    return new PaymentWebViewPresenter(verifyPaymentUsecase);
  }
}

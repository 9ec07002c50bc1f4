/*
 * Dagger factory that builds a PaymentScannerPresenter from a provider of the commerce lookup use
 * case, resolving that provider on each request.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentScannerPresenter_Factory implements Factory<PaymentScannerPresenter> {
    private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

    public PaymentScannerPresenter_Factory(
            Provider<GetCommerceUsecase> getCommerceUsecaseProvider) {
        this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
    }

    @Override
    public PaymentScannerPresenter get() {
        // Each call returns a new presenter.
        return provideInstance(getCommerceUsecaseProvider);
    }

    public static PaymentScannerPresenter provideInstance(
            Provider<GetCommerceUsecase> getCommerceUsecaseProvider) {
        return new PaymentScannerPresenter(getCommerceUsecaseProvider.get());
    }

    public static PaymentScannerPresenter_Factory create(
            Provider<GetCommerceUsecase> getCommerceUsecaseProvider) {
        // Stores the provider without resolving it.
        return new PaymentScannerPresenter_Factory(getCommerceUsecaseProvider);
    }

    /**
     * Bypasses the provider for callers that already hold the use case.
     */
    public static PaymentScannerPresenter newPaymentScannerPresenter(
            GetCommerceUsecase getCommerceUsecase) {
        return new PaymentScannerPresenter(getCommerceUsecase);
    }
}

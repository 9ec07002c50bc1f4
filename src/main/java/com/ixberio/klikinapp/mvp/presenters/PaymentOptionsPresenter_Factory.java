/*
 * Dagger factory that builds PaymentOptionsPresenter from five providers: the context and the use
 * cases for balance, payment creation, points config and payment config. It stores the providers
 * and resolves them only when a presenter is requested, so no dependency is obtained at
 * construction. Static helpers build either the factory or a presenter directly.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentOptionsPresenter_Factory implements Factory<PaymentOptionsPresenter> {
    /**
     * Providers are stored unresolved; get() asks each one for a value at call time.
     */
    private final Provider<Context> contextProvider;

    private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

    private final Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;

    private final Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;

    private final Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;

    public PaymentOptionsPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
            Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
            Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
            Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider) {
        this.contextProvider = contextProvider;
        this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
        this.createPaymentUsecaseProvider = createPaymentUsecaseProvider;
        this.getPointsConfigUsecaseProvider = getPointsConfigUsecaseProvider;
        this.getPaymentConfigUsecaseProvider = getPaymentConfigUsecaseProvider;
    }

    @Override
    public PaymentOptionsPresenter get() {
        // Every call constructs a new presenter; whether its dependencies are shared depends on
        // what each provider returns.
        return provideInstance(
                contextProvider,
                getBalanceUseCaseProvider,
                createPaymentUsecaseProvider,
                getPointsConfigUsecaseProvider,
                getPaymentConfigUsecaseProvider);
    }

    /**
     * Resolves the providers in constructor order, context first, matching the presenter's
     * parameter list.
     */
    public static PaymentOptionsPresenter provideInstance(
            Provider<Context> contextProvider,
            Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
            Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
            Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
            Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider) {
        return new PaymentOptionsPresenter(
                contextProvider.get(),
                getBalanceUseCaseProvider.get(),
                createPaymentUsecaseProvider.get(),
                getPointsConfigUsecaseProvider.get(),
                getPaymentConfigUsecaseProvider.get());
    }

    /**
     * Static creation point used in place of the constructor; it resolves nothing.
     */
    public static PaymentOptionsPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
            Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
            Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
            Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider) {
        return new PaymentOptionsPresenter_Factory(
                contextProvider,
                getBalanceUseCaseProvider,
                createPaymentUsecaseProvider,
                getPointsConfigUsecaseProvider,
                getPaymentConfigUsecaseProvider);
    }

    /**
     * Builds a presenter from ready instances, bypassing the providers.
     */
    public static PaymentOptionsPresenter newPaymentOptionsPresenter(
            Context context,
            GetBalanceUseCase getBalanceUseCase,
            CreatePaymentUsecase createPaymentUsecase,
            GetPointsConfigUsecase getPointsConfigUsecase,
            GetPaymentConfigUsecase getPaymentConfigUsecase) {
        return new PaymentOptionsPresenter(
                context,
                getBalanceUseCase,
                createPaymentUsecase,
                getPointsConfigUsecase,
                getPaymentConfigUsecase);
    }
}

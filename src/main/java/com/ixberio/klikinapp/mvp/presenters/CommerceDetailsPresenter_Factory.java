/*
 * Builds CommerceDetailsPresenter instances for Dagger from ten use-case providers. The providers
 * are stored at construction. get() hands them to provideInstance(), which calls get() on each
 * provider once and passes the results to the presenter constructor in a fixed order. create() is
 * the static entry that wraps the providers in a new factory. newCommerceDetailsPresenter() takes
 * use cases that are already resolved and calls no provider. The factory caches nothing, so
 * whether two presenters share a use case depends only on what each Provider returns.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.SetFavoriteCommerceUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so an instance can be passed wherever a
 * Provider<CommerceDetailsPresenter> is expected, and each get() yields a new presenter.
 */
public final class CommerceDetailsPresenter_Factory
        implements Factory<CommerceDetailsPresenter> {
    /**
     * Holds the provider rather than the use case, so the use case is resolved on each get() and
     * never before the first one.
     */
    private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

    private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

    private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

    private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

    private final Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider;

    private final Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;

    private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

    private final Provider<SetFavoriteCommerceUsecase> setFavoriteCommerceUsecaseProvider;

    private final Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;

    /**
     * All ten provider fields are final and set once in the constructor. None is null-checked
     * here, so a null provider only fails when get() runs.
     */
    private final Provider<GetExternalCommerceUseCase> getExternalCommerceUseCaseProvider;

    /**
     * Stores the providers without calling them, so building the factory constructs no use case.
     * create() passes them in this same order.
     */
    public CommerceDetailsPresenter_Factory(
            Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
            Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
            Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
            Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
            Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider,
            Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider,
            Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
            Provider<SetFavoriteCommerceUsecase> setFavoriteCommerceUsecaseProvider,
            Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
            Provider<GetExternalCommerceUseCase> getExternalCommerceUseCaseProvider) {
        this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
        this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
        this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
        this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
        this.getBookingConfigUsecaseProvider = getBookingConfigUsecaseProvider;
        this.getPaymentConfigUsecaseProvider = getPaymentConfigUsecaseProvider;
        this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
        this.setFavoriteCommerceUsecaseProvider = setFavoriteCommerceUsecaseProvider;
        this.getCheckinPromotionUsecaseProvider = getCheckinPromotionUsecaseProvider;
        this.getExternalCommerceUseCaseProvider = getExternalCommerceUseCaseProvider;
    }

    /**
     * Each call builds a new presenter, and the factory keeps no reference to it.
     */
    @Override
    public CommerceDetailsPresenter get() {
        // Delegates to the static method so the instance path and the static path build the
        // presenter the same way.
        return provideInstance(
                getCommerceUsecaseProvider,
                getPromotionsUsecaseProvider,
                getBalanceUseCaseProvider,
                getOrderConfigUsecaseProvider,
                getBookingConfigUsecaseProvider,
                getPaymentConfigUsecaseProvider,
                editCustomerUsecaseProvider,
                setFavoriteCommerceUsecaseProvider,
                getCheckinPromotionUsecaseProvider,
                getExternalCommerceUseCaseProvider);
    }

    /**
     * Calls each of the ten providers and passes the results straight to the constructor. If any
     * provider throws, the exception propagates and no presenter is built.
     */
    public static CommerceDetailsPresenter provideInstance(
            Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
            Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
            Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
            Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
            Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider,
            Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider,
            Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
            Provider<SetFavoriteCommerceUsecase> setFavoriteCommerceUsecaseProvider,
            Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
            Provider<GetExternalCommerceUseCase> getExternalCommerceUseCaseProvider) {
        // Java evaluates the arguments left to right, so the providers are called in the listed
        // order, once each per presenter, starting with the commerce use case and ending with the
        // external-commerce one.
        return new CommerceDetailsPresenter(
                getCommerceUsecaseProvider.get(),
                getPromotionsUsecaseProvider.get(),
                getBalanceUseCaseProvider.get(),
                getOrderConfigUsecaseProvider.get(),
                getBookingConfigUsecaseProvider.get(),
                getPaymentConfigUsecaseProvider.get(),
                editCustomerUsecaseProvider.get(),
                setFavoriteCommerceUsecaseProvider.get(),
                getCheckinPromotionUsecaseProvider.get(),
                getExternalCommerceUseCaseProvider.get());
    }

    /**
     * Static entry point that wraps the providers in a new factory. It caches nothing, so two
     * calls give two independent factories over the same providers.
     */
    public static CommerceDetailsPresenter_Factory create(
            Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
            Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
            Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
            Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
            Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider,
            Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider,
            Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
            Provider<SetFavoriteCommerceUsecase> setFavoriteCommerceUsecaseProvider,
            Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
            Provider<GetExternalCommerceUseCase> getExternalCommerceUseCaseProvider) {
        // Passes the providers through unchanged and in the constructor's parameter order.
        return new CommerceDetailsPresenter_Factory(
                getCommerceUsecaseProvider,
                getPromotionsUsecaseProvider,
                getBalanceUseCaseProvider,
                getOrderConfigUsecaseProvider,
                getBookingConfigUsecaseProvider,
                getPaymentConfigUsecaseProvider,
                editCustomerUsecaseProvider,
                setFavoriteCommerceUsecaseProvider,
                getCheckinPromotionUsecaseProvider,
                getExternalCommerceUseCaseProvider);
    }

    /**
     * Builds a presenter from already-resolved use cases, for callers that hold instances instead
     * of providers. Nothing is requested from any provider here.
     */
    public static CommerceDetailsPresenter newCommerceDetailsPresenter(
            GetCommerceUsecase getCommerceUsecase,
            GetPromotionsUsecase getPromotionsUsecase,
            GetBalanceUseCase getBalanceUseCase,
            GetOrderConfigUsecase getOrderConfigUsecase,
            GetBookingConfigUsecase getBookingConfigUsecase,
            GetPaymentConfigUsecase getPaymentConfigUsecase,
            EditCustomerUsecase editCustomerUsecase,
            SetFavoriteCommerceUsecase setFavoriteCommerceUsecase,
            GetCheckinPromotionUsecase getCheckinPromotionUsecase,
            GetExternalCommerceUseCase getExternalCommerceUseCase) {
        // Each argument reaches the presenter unchanged, so it holds exactly the instances given.
        return new CommerceDetailsPresenter(
                getCommerceUsecase,
                getPromotionsUsecase,
                getBalanceUseCase,
                getOrderConfigUsecase,
                getBookingConfigUsecase,
                getPaymentConfigUsecase,
                editCustomerUsecase,
                setFavoriteCommerceUsecase,
                getCheckinPromotionUsecase,
                getExternalCommerceUseCase);
    }
}

/*
 * Builds OrderDetailsPresenter for Dagger from six providers, one for each constructor argument.
 * get() asks every provider for a value on each call, so each call returns a new presenter.
 * create() wraps the providers in a factory, and newOrderDetailsPresenter builds a presenter
 * straight from already-resolved values. Here the Context comes last, unlike in the contact
 * presenter factory, so argument order must be checked against this constructor when either side
 * changes.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per dependency and resolves none of them until get() runs, so each presenter
 * receives the values the providers give at that moment.
 */
public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {

    /**
     * Providers are kept in constructor order; the payment use case is handed to the presenter
     * even though its shown methods never call it.
     */
    private final Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider;

    private final Provider<GetPaymentUsecase> getPaymentUsecaseProvider;

    private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

    private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

    private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

    private final Provider<Context> contextProvider;

    public OrderDetailsPresenter_Factory(Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider,
                                         Provider<GetPaymentUsecase> getPaymentUsecaseProvider,
                                         Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
                                         Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
                                         Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
                                         Provider<Context> contextProvider) {
        this.getOrderByIdUsecaseProvider = getOrderByIdUsecaseProvider;
        this.getPaymentUsecaseProvider = getPaymentUsecaseProvider;
        this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
        this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
        this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public OrderDetailsPresenter get() {
        // Delegates to provideInstance so instance creation follows a single path.
        return provideInstance(getOrderByIdUsecaseProvider, getPaymentUsecaseProvider,
                getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider,
                getPromotionsUsecaseProvider, contextProvider);
    }

    /**
     * Resolves each provider once for this call and passes the values in constructor order. A
     * provider that fails makes this call fail before any presenter exists.
     */
    public static OrderDetailsPresenter provideInstance(Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider,
                                                        Provider<GetPaymentUsecase> getPaymentUsecaseProvider,
                                                        Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
                                                        Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
                                                        Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
                                                        Provider<Context> contextProvider) {
        return new OrderDetailsPresenter(getOrderByIdUsecaseProvider.get(), getPaymentUsecaseProvider.get(),
                getOrderConfigUsecaseProvider.get(), getOrderPromotionsUsecaseProvider.get(),
                getPromotionsUsecaseProvider.get(), contextProvider.get());
    }

    /**
     * Creates the factory that Dagger keeps and calls get() on when it needs a presenter.
     */
    public static OrderDetailsPresenter_Factory create(Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider,
                                                       Provider<GetPaymentUsecase> getPaymentUsecaseProvider,
                                                       Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
                                                       Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
                                                       Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
                                                       Provider<Context> contextProvider) {
        return new OrderDetailsPresenter_Factory(getOrderByIdUsecaseProvider, getPaymentUsecaseProvider,
                getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider,
                getPromotionsUsecaseProvider, contextProvider);
    }

    /**
     * Needs no providers, for callers that already hold every use case and the context.
     */
    public static OrderDetailsPresenter newOrderDetailsPresenter(GetOrderByIdUsecase getOrderByIdUsecase,
                                                                 GetPaymentUsecase getPaymentUsecase,
                                                                 GetOrderConfigUsecase getOrderConfigUsecase,
                                                                 GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                                                 GetPromotionsUsecase getPromotionsUsecase,
                                                                 Context context) {
        return new OrderDetailsPresenter(getOrderByIdUsecase, getPaymentUsecase,
                getOrderConfigUsecase, getOrderPromotionsUsecase,
                getPromotionsUsecase, context);
    }
}

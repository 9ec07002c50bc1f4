/*
 * Builds OrderContactPresenter for Dagger from five providers, one for each constructor argument.
 * get() asks every provider for a value on each call, so each call returns a new presenter.
 * create() wraps the providers in a factory, and newOrderContactPresenter builds a presenter
 * straight from values.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps the providers and defers all construction to provideInstance, so both paths build the
 * presenter the same way.
 */
public final class OrderContactPresenter_Factory implements Factory<OrderContactPresenter> {

    private final Provider<Context> contextProvider;
    private final Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;
    private final Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;
    private final Provider<CreateOrderUsecase> createOrderUsecaseProvider;
    private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

    public OrderContactPresenter_Factory(Provider<Context> contextProvider,
                                         Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
                                         Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
                                         Provider<CreateOrderUsecase> createOrderUsecaseProvider,
                                         Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
        this.contextProvider = contextProvider;
        this.getOrderSlotsUsecaseProvider = getOrderSlotsUsecaseProvider;
        this.createPaymentUsecaseProvider = createPaymentUsecaseProvider;
        this.createOrderUsecaseProvider = createOrderUsecaseProvider;
        this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
    }

    @Override
    public OrderContactPresenter get() {
        return provideInstance(contextProvider, getOrderSlotsUsecaseProvider, createPaymentUsecaseProvider,
                createOrderUsecaseProvider, editCustomerUsecaseProvider);
    }

    /**
     * Takes the arguments in the constructor's order, which here starts with the Context.
     */
    public static OrderContactPresenter provideInstance(Provider<Context> contextProvider,
                                                        Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
                                                        Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
                                                        Provider<CreateOrderUsecase> createOrderUsecaseProvider,
                                                        Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
        return new OrderContactPresenter(contextProvider.get(), getOrderSlotsUsecaseProvider.get(),
                createPaymentUsecaseProvider.get(), createOrderUsecaseProvider.get(), editCustomerUsecaseProvider.get());
    }

    public static OrderContactPresenter_Factory create(Provider<Context> contextProvider,
                                                       Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
                                                       Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
                                                       Provider<CreateOrderUsecase> createOrderUsecaseProvider,
                                                       Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
        return new OrderContactPresenter_Factory(contextProvider, getOrderSlotsUsecaseProvider, createPaymentUsecaseProvider,
                createOrderUsecaseProvider, editCustomerUsecaseProvider);
    }

    /**
     * Skips the providers entirely, for callers that already hold the use cases.
     */
    public static OrderContactPresenter newOrderContactPresenter(Context context,
                                                                 GetOrderSlotsUsecase getOrderSlotsUsecase,
                                                                 CreatePaymentUsecase createPaymentUsecase,
                                                                 CreateOrderUsecase createOrderUsecase,
                                                                 EditCustomerUsecase editCustomerUsecase) {
        return new OrderContactPresenter(context, getOrderSlotsUsecase, createPaymentUsecase,
                createOrderUsecase, editCustomerUsecase);
    }
}

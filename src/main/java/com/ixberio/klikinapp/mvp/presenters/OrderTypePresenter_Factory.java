/*
 * Dagger factory that builds OrderTypePresenter from providers of its four constructor
 * dependencies. get() and provideInstance resolve each provider at call time and always construct
 * a new presenter, so nothing is cached here. create wraps a set of providers in a factory, while
 * newOrderTypePresenter takes already resolved instances.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.orders.GetOrdersAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTypePresenter_Factory implements Factory<OrderTypePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  private final Provider<GetOrdersAvailabilityUsecase> getOrdersAvailabilityUsecaseProvider;

  private final Provider<GetPromotionsUsecase> getPromotionsUseCaseProvider;

  public OrderTypePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetOrdersAvailabilityUsecase> getOrdersAvailabilityUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    this.getOrdersAvailabilityUsecaseProvider = getOrdersAvailabilityUsecaseProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
  }

  @Override
  public OrderTypePresenter get() {
    // Delegates to the static method so the providers' values are read afresh on every get() call.
    return provideInstance(
        contextProvider,
        getOrderPromotionsUsecaseProvider,
        getOrdersAvailabilityUsecaseProvider,
        getPromotionsUseCaseProvider);
  }

  public static OrderTypePresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetOrdersAvailabilityUsecase> getOrdersAvailabilityUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUseCaseProvider) {
    // Arguments are passed in the constructor's order: context, order-promotions use case,
    // availability use case, commerce-promotions use case.
    return new OrderTypePresenter(
        contextProvider.get(),
        getOrderPromotionsUsecaseProvider.get(),
        getOrdersAvailabilityUsecaseProvider.get(),
        getPromotionsUseCaseProvider.get());
  }

  public static OrderTypePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetOrdersAvailabilityUsecase> getOrdersAvailabilityUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUseCaseProvider) {
    // Only stores the providers; no dependency is resolved until get() is called.
    return new OrderTypePresenter_Factory(
        contextProvider,
        getOrderPromotionsUsecaseProvider,
        getOrdersAvailabilityUsecaseProvider,
        getPromotionsUseCaseProvider);
  }

  public static OrderTypePresenter newOrderTypePresenter(
      Context context,
      GetOrderPromotionsUsecase getOrderPromotionsUsecase,
      GetOrdersAvailabilityUsecase getOrdersAvailabilityUsecase,
      GetPromotionsUsecase getPromotionsUseCase) {
    // Bypasses providers entirely, passing the given instances straight to the constructor in the
    // same order.
    return new OrderTypePresenter(
        context,
        getOrderPromotionsUsecase,
        getOrdersAvailabilityUsecase,
        getPromotionsUseCase);
  }
}

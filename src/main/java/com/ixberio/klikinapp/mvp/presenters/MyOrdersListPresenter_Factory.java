/*
 * Builds MyOrdersListPresenter for Dagger from four providers, one per use case. get delegates to
 * provideInstance, which pulls one value from each provider and passes the values to the
 * constructor in the same order, so each call makes a new presenter. create only wraps the
 * providers in a factory. newMyOrdersListPresenter takes ready use cases and skips the providers
 * altogether.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrdersListPresenter_Factory implements Factory<MyOrdersListPresenter> {
  private final Provider<GetOrdersUsecase> getOrdersUsecaseProvider;

  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  public MyOrdersListPresenter_Factory(
      Provider<GetOrdersUsecase> getOrdersUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    this.getOrdersUsecaseProvider = getOrdersUsecaseProvider;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
  }

  @Override
  public MyOrdersListPresenter get() {
    // Sharing provideInstance keeps both construction paths in a single body.
    return provideInstance(
        getOrdersUsecaseProvider,
        getOrderConfigUsecaseProvider,
        getOrderPromotionsUsecaseProvider,
        getPromotionsUsecaseProvider);
  }

  public static MyOrdersListPresenter provideInstance(
      Provider<GetOrdersUsecase> getOrdersUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    // Every provider is asked for its use case here, in parameter order. Whether a shared or a
    // fresh use case comes back depends on how each provider is bound.
    return new MyOrdersListPresenter(
        getOrdersUsecaseProvider.get(),
        getOrderConfigUsecaseProvider.get(),
        getOrderPromotionsUsecaseProvider.get(),
        getPromotionsUsecaseProvider.get());
  }

  public static MyOrdersListPresenter_Factory create(
      Provider<GetOrdersUsecase> getOrdersUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    // Only stores the providers; no use case is resolved until get is called.
    return new MyOrdersListPresenter_Factory(
        getOrdersUsecaseProvider,
        getOrderConfigUsecaseProvider,
        getOrderPromotionsUsecaseProvider,
        getPromotionsUsecaseProvider);
  }

  public static MyOrdersListPresenter newMyOrdersListPresenter(
      GetOrdersUsecase getOrdersUsecase,
      GetOrderConfigUsecase getOrderConfigUsecase,
      GetOrderPromotionsUsecase getOrderPromotionsUsecase,
      GetPromotionsUsecase getPromotionsUsecase) {
    // Takes the dependencies directly, so no Provider is involved.
    return new MyOrdersListPresenter(
        getOrdersUsecase,
        getOrderConfigUsecase,
        getOrderPromotionsUsecase,
        getPromotionsUsecase);
  }
}

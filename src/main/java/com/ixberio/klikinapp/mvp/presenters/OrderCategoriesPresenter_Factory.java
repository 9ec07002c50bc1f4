/*
 * Dagger factory that builds OrderCategoriesPresenter, taking the product-categories use case from
 * its provider.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCategoriesPresenter_Factory implements Factory<OrderCategoriesPresenter> {
  private final Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;

  public OrderCategoriesPresenter_Factory(Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider) {
    this.getProductCategoriesUsecaseProvider = getProductCategoriesUsecaseProvider;
  }

  @Override
  public OrderCategoriesPresenter get() {
    // Each call asks the provider for a use case and returns a new presenter.
    return provideInstance(getProductCategoriesUsecaseProvider);
  }

  public static OrderCategoriesPresenter provideInstance(Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider) {
    return new OrderCategoriesPresenter(getProductCategoriesUsecaseProvider.get());
  }

  /**
   * Wraps the provider in a new factory. The use case is requested only when get runs.
   */
  public static OrderCategoriesPresenter_Factory create(Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider) {
    return new OrderCategoriesPresenter_Factory(getProductCategoriesUsecaseProvider);
  }

  /**
   * Builds the presenter directly from a use case the caller already holds.
   */
  public static OrderCategoriesPresenter newOrderCategoriesPresenter(GetProductCategoriesUsecase getProductCategoriesUsecase) {
    return new OrderCategoriesPresenter(getProductCategoriesUsecase);
  }
}

/*
 * Dagger factory that builds OrderCategoryDetailsPresenter, taking the products-by-category use
 * case from its provider.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCategoryDetailsPresenter_Factory implements Factory<OrderCategoryDetailsPresenter> {
  private final Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider;

  public OrderCategoryDetailsPresenter_Factory(Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    this.getProductsByCategoryUsecaseProvider = getProductsByCategoryUsecaseProvider;
  }

  @Override
  public OrderCategoryDetailsPresenter get() {
    // Each call asks the provider for a use case and returns a new presenter. Nothing is cached.
    return provideInstance(getProductsByCategoryUsecaseProvider);
  }

  public static OrderCategoryDetailsPresenter provideInstance(Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    return new OrderCategoryDetailsPresenter(getProductsByCategoryUsecaseProvider.get());
  }

  /**
   * Wraps the provider in a new factory. The use case is requested only when get runs.
   */
  public static OrderCategoryDetailsPresenter_Factory create(Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    return new OrderCategoryDetailsPresenter_Factory(getProductsByCategoryUsecaseProvider);
  }

  /**
   * Builds the presenter directly from a use case the caller already holds, bypassing the
   * provider.
   */
  public static OrderCategoryDetailsPresenter newOrderCategoryDetailsPresenter(GetProductsByCategoryUsecase getProductsByCategoryUsecase) {
    return new OrderCategoryDetailsPresenter(getProductsByCategoryUsecase);
  }
}

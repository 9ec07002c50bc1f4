/*
 * Supplies ProductsByCategoryListPresenter instances for Dagger, fetching a
 * GetProductsByCategoryUsecase from the stored provider each time get() builds one. The static
 * create wraps a provider in a new factory. provideInstance and newProductsByCategoryListPresenter
 * build a presenter directly, from a provider or from a use case already in hand.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsByCategoryListPresenter_Factory
    implements Factory<ProductsByCategoryListPresenter> {
  /**
   * Kept unresolved, so each presenter built triggers its own provider lookup.
   */
  private final Provider<GetProductsByCategoryUsecase> usecaseProvider;

  public ProductsByCategoryListPresenter_Factory(
      Provider<GetProductsByCategoryUsecase> usecaseProvider) {
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public ProductsByCategoryListPresenter get() {
    return provideInstance(usecaseProvider);
  }

  public static ProductsByCategoryListPresenter provideInstance(
      Provider<GetProductsByCategoryUsecase> usecaseProvider) {
    return new ProductsByCategoryListPresenter(usecaseProvider.get());
  }

  public static ProductsByCategoryListPresenter_Factory create(
      Provider<GetProductsByCategoryUsecase> usecaseProvider) {
    return new ProductsByCategoryListPresenter_Factory(usecaseProvider);
  }

  public static ProductsByCategoryListPresenter newProductsByCategoryListPresenter(GetProductsByCategoryUsecase usecase) {
    return new ProductsByCategoryListPresenter(usecase);
  }
}

/*
 * Builds GetProductCategoriesUsecase objects for Dagger. get() delegates to the static
 * provideInstance, which takes an OrdersRepository from the provider when called and gives it to
 * the constructor.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductCategoriesUsecase_Factory implements Factory<GetProductCategoriesUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetProductCategoriesUsecase_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetProductCategoriesUsecase get() {
    // Returns a new usecase on each call, and the provider is asked again every time.
    return provideInstance(ordersRepositoryProvider);
  }

  public static GetProductCategoriesUsecase provideInstance(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetProductCategoriesUsecase(ordersRepositoryProvider.get());
  }

  /**
   * Only wraps the provider, so resolution waits until get().
   */
  public static GetProductCategoriesUsecase_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetProductCategoriesUsecase_Factory(ordersRepositoryProvider);
  }

  /**
   * Wraps an already obtained repository without going through a provider.
   */
  public static GetProductCategoriesUsecase newGetProductCategoriesUsecase(
      OrdersRepository ordersRepository) {
    return new GetProductCategoriesUsecase(ordersRepository);
  }
}

/*
 * Builds GetProductsByCategoryUsecase objects for Dagger. get() calls the static provideInstance,
 * which pulls an OrdersRepository from the provider at that moment and passes it to the
 * constructor.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductsByCategoryUsecase_Factory implements Factory<GetProductsByCategoryUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetProductsByCategoryUsecase_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetProductsByCategoryUsecase get() {
    // A separate usecase comes back on every call, and whether repositories are shared depends on
    // the provider.
    return provideInstance(ordersRepositoryProvider);
  }

  public static GetProductsByCategoryUsecase provideInstance(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetProductsByCategoryUsecase(ordersRepositoryProvider.get());
  }

  /**
   * Captures the provider only, and no repository is requested here.
   */
  public static GetProductsByCategoryUsecase_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetProductsByCategoryUsecase_Factory(ordersRepositoryProvider);
  }

  /**
   * Builds the usecase from a given repository, with no provider involved.
   */
  public static GetProductsByCategoryUsecase newGetProductsByCategoryUsecase(
      OrdersRepository ordersRepository) {
    return new GetProductsByCategoryUsecase(ordersRepository);
  }
}

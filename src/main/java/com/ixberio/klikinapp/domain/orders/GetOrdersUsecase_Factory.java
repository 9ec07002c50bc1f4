/*
 * Builds GetOrdersUsecase objects for Dagger by asking the stored OrdersRepository provider for a
 * repository at call time and passing it to the constructor.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrdersUsecase_Factory implements Factory<GetOrdersUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetOrdersUsecase_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetOrdersUsecase get() {
    // Each call makes a fresh usecase, and the repository comes from a new provider call each
    // time.
    return provideInstance(ordersRepositoryProvider);
  }

  public static GetOrdersUsecase provideInstance(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrdersUsecase(ordersRepositoryProvider.get());
  }

  /**
   * Stores the provider only, so no repository is fetched yet.
   */
  public static GetOrdersUsecase_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrdersUsecase_Factory(ordersRepositoryProvider);
  }

  /**
   * Builds the usecase straight from a supplied repository.
   */
  public static GetOrdersUsecase newGetOrdersUsecase(OrdersRepository ordersRepository) {
    return new GetOrdersUsecase(ordersRepository);
  }
}

/*
 * Builds GetOrderSlotsUsecase objects for Dagger. It passes an OrdersRepository, taken from the
 * stored provider at call time, to the constructor.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderSlotsUsecase_Factory implements Factory<GetOrderSlotsUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetOrderSlotsUsecase_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetOrderSlotsUsecase get() {
    // A new usecase is made on every call, and whether the repository is shared depends on what
    // the provider returns.
    return provideInstance(ordersRepositoryProvider);
  }

  public static GetOrderSlotsUsecase provideInstance(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrderSlotsUsecase(ordersRepositoryProvider.get());
  }

  /**
   * Only captures the provider, and no repository is requested here.
   */
  public static GetOrderSlotsUsecase_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrderSlotsUsecase_Factory(ordersRepositoryProvider);
  }

  /**
   * Wraps a repository the caller already holds, with no provider.
   */
  public static GetOrderSlotsUsecase newGetOrderSlotsUsecase(OrdersRepository ordersRepository) {
    return new GetOrderSlotsUsecase(ordersRepository);
  }
}

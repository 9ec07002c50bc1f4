/*
 * Builds GetOrderConfigUsecase objects for Dagger. get() calls the static provideInstance, which
 * asks the OrdersRepository provider for a repository and gives it to the constructor.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderConfigUsecase_Factory implements Factory<GetOrderConfigUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetOrderConfigUsecase_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetOrderConfigUsecase get() {
    // Returns a new usecase on every call, and the provider is asked again each time.
    return provideInstance(ordersRepositoryProvider);
  }

  public static GetOrderConfigUsecase provideInstance(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrderConfigUsecase(ordersRepositoryProvider.get());
  }

  /**
   * Only stores the provider, so nothing is resolved until get().
   */
  public static GetOrderConfigUsecase_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrderConfigUsecase_Factory(ordersRepositoryProvider);
  }

  /**
   * Builds the usecase directly from a given repository and skips the provider.
   */
  public static GetOrderConfigUsecase newGetOrderConfigUsecase(OrdersRepository ordersRepository) {
    return new GetOrderConfigUsecase(ordersRepository);
  }
}

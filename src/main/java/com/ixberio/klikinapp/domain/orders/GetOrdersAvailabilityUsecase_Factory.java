/*
 * Builds GetOrdersAvailabilityUsecase objects for Dagger. get() defers to the static
 * provideInstance, which reads one OrdersRepository from the provider and passes it to the
 * constructor.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrdersAvailabilityUsecase_Factory implements Factory<GetOrdersAvailabilityUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetOrdersAvailabilityUsecase_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetOrdersAvailabilityUsecase get() {
    // Each call returns a separate usecase, and the provider is consulted again every time.
    return provideInstance(ordersRepositoryProvider);
  }

  public static GetOrdersAvailabilityUsecase provideInstance(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrdersAvailabilityUsecase(ordersRepositoryProvider.get());
  }

  /**
   * Keeps the provider for later, so the repository lookup is delayed until get().
   */
  public static GetOrdersAvailabilityUsecase_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrdersAvailabilityUsecase_Factory(ordersRepositoryProvider);
  }

  /**
   * Makes the usecase from a repository that is already available, without a provider.
   */
  public static GetOrdersAvailabilityUsecase newGetOrdersAvailabilityUsecase(
      OrdersRepository ordersRepository) {
    return new GetOrdersAvailabilityUsecase(ordersRepository);
  }
}

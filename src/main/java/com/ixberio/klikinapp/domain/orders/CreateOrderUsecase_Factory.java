/*
 * Builds CreateOrderUsecase objects for Dagger from a Provider of OrdersRepository. get() hands
 * off to the static provideInstance, which takes a repository from the provider at that moment and
 * passes it to the constructor.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderUsecase_Factory implements Factory<CreateOrderUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public CreateOrderUsecase_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public CreateOrderUsecase get() {
    // Each call makes a new usecase and asks the provider again, so whether usecases share one
    // repository depends on that provider.
    return provideInstance(ordersRepositoryProvider);
  }

  public static CreateOrderUsecase provideInstance(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new CreateOrderUsecase(ordersRepositoryProvider.get());
  }

  public static CreateOrderUsecase_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new CreateOrderUsecase_Factory(ordersRepositoryProvider);
  }

  /**
   * Uses a repository the caller already has, with no provider involved.
   */
  public static CreateOrderUsecase newCreateOrderUsecase(OrdersRepository ordersRepository) {
    return new CreateOrderUsecase(ordersRepository);
  }
}

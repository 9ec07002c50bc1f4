/*
 * Builds GetOrderByIdUsecase objects for Dagger by taking an OrdersRepository from the stored
 * provider when get() runs and passing it to the constructor.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderByIdUsecase_Factory implements Factory<GetOrderByIdUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetOrderByIdUsecase_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetOrderByIdUsecase get() {
    // Makes a new usecase on every call, and the repository is fetched again each time.
    return provideInstance(ordersRepositoryProvider);
  }

  public static GetOrderByIdUsecase provideInstance(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrderByIdUsecase(ordersRepositoryProvider.get());
  }

  /**
   * Only wraps the provider, so no repository is requested until get() is called.
   */
  public static GetOrderByIdUsecase_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrderByIdUsecase_Factory(ordersRepositoryProvider);
  }

  /**
   * Builds the usecase from a repository the caller already has.
   */
  public static GetOrderByIdUsecase newGetOrderByIdUsecase(OrdersRepository ordersRepository) {
    return new GetOrderByIdUsecase(ordersRepository);
  }
}

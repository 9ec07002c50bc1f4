/*
 * Builds GetMenuByCommerceUsecase objects for Dagger from a Provider of OrdersRepository. Unlike
 * the other order factories, provideInstance both calls the constructor and then sets a repository
 * field through GetMenuByCommerceUsecase_MembersInjector, so a usecase is fully set up only after
 * both steps.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMenuByCommerceUsecase_Factory implements Factory<GetMenuByCommerceUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetMenuByCommerceUsecase_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetMenuByCommerceUsecase get() {
    return provideInstance(ordersRepositoryProvider);
  }

  public static GetMenuByCommerceUsecase provideInstance(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // The repository is injected both through the constructor and into the field.
    GetMenuByCommerceUsecase instance = new GetMenuByCommerceUsecase(ordersRepositoryProvider.get());
    // The provider is asked a second time here, so the field and the constructor argument hold the
    // same object only if the provider returns the same one.
    GetMenuByCommerceUsecase_MembersInjector.injectMOrdersRepository(instance, ordersRepositoryProvider.get());
    return instance;
  }

  public static GetMenuByCommerceUsecase_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetMenuByCommerceUsecase_Factory(ordersRepositoryProvider);
  }

  /**
   * Only calls the constructor and does no field injection, unlike provideInstance.
   */
  public static GetMenuByCommerceUsecase newGetMenuByCommerceUsecase(
      OrdersRepository ordersRepository) {
    return new GetMenuByCommerceUsecase(ordersRepository);
  }
}

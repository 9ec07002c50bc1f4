/*
 * Implements Dagger's MembersInjector for GetMenuByCommerceUsecase. injectMembers takes one
 * OrdersRepository from the stored Provider and writes it into the use case's field. The static
 * create factory builds the injector from that Provider.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetMenuByCommerceUsecase_MembersInjector
    implements MembersInjector<GetMenuByCommerceUsecase> {
  private final Provider<OrdersRepository> mOrdersRepositoryProvider;

  public GetMenuByCommerceUsecase_MembersInjector(
      Provider<OrdersRepository> mOrdersRepositoryProvider) {
    this.mOrdersRepositoryProvider = mOrdersRepositoryProvider;
  }

  public static MembersInjector<GetMenuByCommerceUsecase> create(
      Provider<OrdersRepository> mOrdersRepositoryProvider) {
    return new GetMenuByCommerceUsecase_MembersInjector(mOrdersRepositoryProvider);
  }

  @Override
  public void injectMembers(GetMenuByCommerceUsecase instance) {
    injectMOrdersRepository(instance, mOrdersRepositoryProvider.get());
  }

  public static void injectMOrdersRepository(
      GetMenuByCommerceUsecase instance, OrdersRepository mOrdersRepository) {
    // Writes the package-visible field directly, so this class must stay in the same package as
    // the use case.
    instance.mOrdersRepository = mOrdersRepository;
  }
}

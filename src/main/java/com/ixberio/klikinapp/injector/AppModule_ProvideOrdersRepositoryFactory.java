/*
 * Bridges AppModule.provideOrdersRepository to the injector: each get() asks the provider for an
 * OrdersRepositoryFactory, hands it to the module method and refuses a null repository. Fields are
 * final and set only in the constructor.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.OrdersRepositoryFactory;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrdersRepositoryFactory implements Factory<OrdersRepository> {
  private final AppModule module;

  /**
   * Read anew by every get() call; the factory is not captured when this object is created.
   */
  private final Provider<OrdersRepositoryFactory> factoryProvider;

  public AppModule_ProvideOrdersRepositoryFactory(
      AppModule module, Provider<OrdersRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public OrdersRepository get() {
    // Every call runs the module method again, since nothing is kept between calls in this class.
    return provideInstance(module, factoryProvider);
  }

  public static OrdersRepository provideInstance(
      AppModule module, Provider<OrdersRepositoryFactory> factoryProvider) {
    return proxyProvideOrdersRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvideOrdersRepositoryFactory create(
      AppModule module, Provider<OrdersRepositoryFactory> factoryProvider) {
    return new AppModule_ProvideOrdersRepositoryFactory(module, factoryProvider);
  }

  /** Proxies {@link AppModule#provideOrdersRepository(OrdersRepositoryFactory)}. */
  public static OrdersRepository proxyProvideOrdersRepository(
      AppModule instance, OrdersRepositoryFactory factory) {
    // A null return from the module raises NullPointerException carrying the message below instead
    // of being injected.
    return Preconditions.checkNotNull(
        instance.provideOrdersRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

/*
 * Lets the injector obtain a CommercesRepository by calling AppModule.provideCommercesRepository
 * with a CommercesRepositoryFactory taken from a provider. The result is checked for null on the
 * way out. create() and the constructor only store the module and provider; no work happens until
 * get() is called.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.CommercesRepositoryFactory;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommercesRepositoryFactory implements Factory<CommercesRepository> {
  private final AppModule module;

  /**
   * Queried once per get() call, so the factory instance depends on how this provider itself is
   * scoped.
   */
  private final Provider<CommercesRepositoryFactory> factoryProvider;

  public AppModule_ProvideCommercesRepositoryFactory(
      AppModule module, Provider<CommercesRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CommercesRepository get() {
    // Each call goes back to the module, and this class holds no cached repository between calls.
    return provideInstance(module, factoryProvider);
  }

  public static CommercesRepository provideInstance(
      AppModule module, Provider<CommercesRepositoryFactory> factoryProvider) {
    return proxyProvideCommercesRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvideCommercesRepositoryFactory create(
      AppModule module, Provider<CommercesRepositoryFactory> factoryProvider) {
    return new AppModule_ProvideCommercesRepositoryFactory(module, factoryProvider);
  }

  /** Proxies {@link AppModule#provideCommercesRepository(CommercesRepositoryFactory)}. */
  public static CommercesRepository proxyProvideCommercesRepository(
      AppModule instance, CommercesRepositoryFactory factory) {
    // If the module's method returns null, this raises NullPointerException carrying the message
    // rather than returning it.
    return Preconditions.checkNotNull(
        instance.provideCommercesRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

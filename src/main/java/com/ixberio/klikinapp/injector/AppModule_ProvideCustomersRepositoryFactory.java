/*
 * Turns AppModule.provideCustomersRepository into a Factory<CustomersRepository>. Each get()
 * obtains a CustomersRepositoryFactory, calls the module with it and rejects a null return. The
 * module and provider are fixed at construction and never replaced, so every call uses the same
 * module instance.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.CustomersRepositoryFactory;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCustomersRepositoryFactory implements Factory<CustomersRepository> {
  private final AppModule module;

  /**
   * Source of the factory argument. It is read on every get() rather than once at construction.
   */
  private final Provider<CustomersRepositoryFactory> factoryProvider;

  public AppModule_ProvideCustomersRepositoryFactory(
      AppModule module, Provider<CustomersRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CustomersRepository get() {
    // No memoisation here; repeated calls invoke provideCustomersRepository again each time.
    return provideInstance(module, factoryProvider);
  }

  public static CustomersRepository provideInstance(
      AppModule module, Provider<CustomersRepositoryFactory> factoryProvider) {
    return proxyProvideCustomersRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvideCustomersRepositoryFactory create(
      AppModule module, Provider<CustomersRepositoryFactory> factoryProvider) {
    return new AppModule_ProvideCustomersRepositoryFactory(module, factoryProvider);
  }

  /** Proxies {@link AppModule#provideCustomersRepository(CustomersRepositoryFactory)}. */
  public static CustomersRepository proxyProvideCustomersRepository(
      AppModule instance, CustomersRepositoryFactory factory) {
    // Rejects a null repository with NullPointerException and the message below, enforcing that
    // this provider is non-nullable.
    return Preconditions.checkNotNull(
        instance.provideCustomersRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

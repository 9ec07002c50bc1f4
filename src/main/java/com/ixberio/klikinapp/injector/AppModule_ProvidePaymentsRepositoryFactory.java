/*
 * Supplies PaymentsRepository instances to the injector by calling
 * AppModule.providePaymentsRepository with a PaymentsRepositoryFactory obtained from a provider. A
 * null result is rejected before it reaches any caller. The static provideInstance and proxy
 * methods expose the same steps without needing an instance.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.PaymentsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePaymentsRepositoryFactory implements Factory<PaymentsRepository> {
  private final AppModule module;

  /**
   * Each get() asks this provider for a factory, so no factory is held between calls.
   */
  private final Provider<PaymentsRepositoryFactory> factoryProvider;

  public AppModule_ProvidePaymentsRepositoryFactory(
      AppModule module, Provider<PaymentsRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PaymentsRepository get() {
    // Results are not remembered here, so two calls mean two trips through the module.
    return provideInstance(module, factoryProvider);
  }

  public static PaymentsRepository provideInstance(
      AppModule module, Provider<PaymentsRepositoryFactory> factoryProvider) {
    return proxyProvidePaymentsRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvidePaymentsRepositoryFactory create(
      AppModule module, Provider<PaymentsRepositoryFactory> factoryProvider) {
    return new AppModule_ProvidePaymentsRepositoryFactory(module, factoryProvider);
  }

  /** Proxies {@link AppModule#providePaymentsRepository(PaymentsRepositoryFactory)}. */
  public static PaymentsRepository proxyProvidePaymentsRepository(
      AppModule instance, PaymentsRepositoryFactory factory) {
    // Converts a null from the module into NullPointerException with this message, so
    // PaymentsRepository is never injected as null.
    return Preconditions.checkNotNull(
        instance.providePaymentsRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

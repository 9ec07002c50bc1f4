/*
 * Wraps AppModule.provideSecurityRepository as a Factory<SecurityRepository>. get() obtains a
 * SecurityRepositoryFactory from the stored provider, calls the module with it and rejects null.
 * create() simply constructs an instance holding the module and provider.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.SecurityRepositoryFactory;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSecurityRepositoryFactory implements Factory<SecurityRepository> {
  private final AppModule module;

  /**
   * A factory is requested from this provider every time get() runs, not just once.
   */
  private final Provider<SecurityRepositoryFactory> factoryProvider;

  public AppModule_ProvideSecurityRepositoryFactory(
      AppModule module, Provider<SecurityRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SecurityRepository get() {
    // No caching in this class: each call goes back through the module method.
    return provideInstance(module, factoryProvider);
  }

  public static SecurityRepository provideInstance(
      AppModule module, Provider<SecurityRepositoryFactory> factoryProvider) {
    return proxyProvideSecurityRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvideSecurityRepositoryFactory create(
      AppModule module, Provider<SecurityRepositoryFactory> factoryProvider) {
    return new AppModule_ProvideSecurityRepositoryFactory(module, factoryProvider);
  }

  /** Proxies {@link AppModule#provideSecurityRepository(SecurityRepositoryFactory)}. */
  public static SecurityRepository proxyProvideSecurityRepository(
      AppModule instance, SecurityRepositoryFactory factory) {
    // A null result from the module becomes NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(
        instance.provideSecurityRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

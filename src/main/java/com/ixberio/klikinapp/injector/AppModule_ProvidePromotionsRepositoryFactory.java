/*
 * Connects AppModule.providePromotionsRepository to the injector's Provider contract. Calling
 * get() obtains a PromotionsRepositoryFactory, invokes the module method with it and throws on a
 * null result. The constructor does no work beyond storing the module and provider it is given.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.PromotionsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePromotionsRepositoryFactory implements Factory<PromotionsRepository> {
  private final AppModule module;

  /**
   * The factory argument comes from here and is fetched afresh each time a repository is
   * requested.
   */
  private final Provider<PromotionsRepositoryFactory> factoryProvider;

  public AppModule_ProvidePromotionsRepositoryFactory(
      AppModule module, Provider<PromotionsRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PromotionsRepository get() {
    // Nothing is stored between calls, so repeated gets reach the module each time unless
    // something outside caches the result.
    return provideInstance(module, factoryProvider);
  }

  public static PromotionsRepository provideInstance(
      AppModule module, Provider<PromotionsRepositoryFactory> factoryProvider) {
    return proxyProvidePromotionsRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvidePromotionsRepositoryFactory create(
      AppModule module, Provider<PromotionsRepositoryFactory> factoryProvider) {
    return new AppModule_ProvidePromotionsRepositoryFactory(module, factoryProvider);
  }

  /** Proxies {@link AppModule#providePromotionsRepository(PromotionsRepositoryFactory)}. */
  public static PromotionsRepository proxyProvidePromotionsRepository(
      AppModule instance, PromotionsRepositoryFactory factory) {
    // A null PromotionsRepository from the module is turned into NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.providePromotionsRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

/*
 * Adapts AppModule.provideThirdPartiesRepository so the injector can request a
 * ThirdPartiesRepository. Each get() pulls a ThirdPartiesRepositoryFactory from the provider,
 * hands it to the module method and throws if the module returns null. The module and provider are
 * fixed when the object is built and are only read afterwards.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.ThirdPartiesRepositoryFactory;
import com.ixberio.klikinapp.model.repository.ThirdPartiesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideThirdPartiesRepositoryFactory implements Factory<ThirdPartiesRepository> {
  private final AppModule module;

  /**
   * Read on every get() call; the factory is never kept in a field of its own.
   */
  private final Provider<ThirdPartiesRepositoryFactory> factoryProvider;

  public AppModule_ProvideThirdPartiesRepositoryFactory(
      AppModule module, Provider<ThirdPartiesRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ThirdPartiesRepository get() {
    // Because this class keeps no result, every call re-enters the module and may build another
    // repository.
    return provideInstance(module, factoryProvider);
  }

  public static ThirdPartiesRepository provideInstance(
      AppModule module, Provider<ThirdPartiesRepositoryFactory> factoryProvider) {
    return proxyProvideThirdPartiesRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvideThirdPartiesRepositoryFactory create(
      AppModule module, Provider<ThirdPartiesRepositoryFactory> factoryProvider) {
    return new AppModule_ProvideThirdPartiesRepositoryFactory(module, factoryProvider);
  }

  /** Proxies {@link AppModule#provideThirdPartiesRepository(ThirdPartiesRepositoryFactory)}. */
  public static ThirdPartiesRepository proxyProvideThirdPartiesRepository(
      AppModule instance, ThirdPartiesRepositoryFactory factory) {
    // Turns a null from the module into NullPointerException with the message below, so injection
    // fails right away instead of passing null on.
    return Preconditions.checkNotNull(
        instance.provideThirdPartiesRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

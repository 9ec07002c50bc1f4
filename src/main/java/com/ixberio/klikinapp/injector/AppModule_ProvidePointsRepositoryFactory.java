/*
 * Makes AppModule.providePointsRepository callable as a Factory<PointsRepository>. On each get() a
 * PointsRepositoryFactory is fetched from the provider and passed to the module, and the returned
 * repository is checked for null.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.PointsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePointsRepositoryFactory implements Factory<PointsRepository> {
  private final AppModule module;

  /**
   * Looked up on every request rather than once, so the factory supplied follows this provider's
   * own scoping.
   */
  private final Provider<PointsRepositoryFactory> factoryProvider;

  public AppModule_ProvidePointsRepositoryFactory(
      AppModule module, Provider<PointsRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PointsRepository get() {
    // Holds no cached repository; the module is asked again each time this is called.
    return provideInstance(module, factoryProvider);
  }

  public static PointsRepository provideInstance(
      AppModule module, Provider<PointsRepositoryFactory> factoryProvider) {
    return proxyProvidePointsRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvidePointsRepositoryFactory create(
      AppModule module, Provider<PointsRepositoryFactory> factoryProvider) {
    return new AppModule_ProvidePointsRepositoryFactory(module, factoryProvider);
  }

  /** Proxies {@link AppModule#providePointsRepository(PointsRepositoryFactory)}. */
  public static PointsRepository proxyProvidePointsRepository(
      AppModule instance, PointsRepositoryFactory factory) {
    // If the module yields null, NullPointerException is thrown with this message instead of
    // returning it.
    return Preconditions.checkNotNull(
        instance.providePointsRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

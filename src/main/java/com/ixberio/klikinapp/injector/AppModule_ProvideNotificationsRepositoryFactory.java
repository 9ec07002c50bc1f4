/*
 * Exposes AppModule.provideNotificationsRepository through the Factory interface. get() pulls a
 * NotificationsRepositoryFactory from the stored provider, passes it to the module method and
 * throws if the result is null. The constructor only keeps its two arguments, and create() is a
 * static shortcut to it.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.NotificationsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final AppModule module;

  /**
   * Consulted on every get(), so a fresh lookup of the factory happens per request, not at
   * construction.
   */
  private final Provider<NotificationsRepositoryFactory> factoryProvider;

  public AppModule_ProvideNotificationsRepositoryFactory(
      AppModule module, Provider<NotificationsRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NotificationsRepository get() {
    // This class stores no result, so each call builds a repository through the module unless an
    // outer wrapper caches it.
    return provideInstance(module, factoryProvider);
  }

  public static NotificationsRepository provideInstance(
      AppModule module, Provider<NotificationsRepositoryFactory> factoryProvider) {
    return proxyProvideNotificationsRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvideNotificationsRepositoryFactory create(
      AppModule module, Provider<NotificationsRepositoryFactory> factoryProvider) {
    return new AppModule_ProvideNotificationsRepositoryFactory(module, factoryProvider);
  }

  /** Proxies {@link AppModule#provideNotificationsRepository(NotificationsRepositoryFactory)}. */
  public static NotificationsRepository proxyProvideNotificationsRepository(
      AppModule instance, NotificationsRepositoryFactory factory) {
    // Turns a null from the module into a NullPointerException with this message, so injection
    // fails where the problem arises instead of later.
    return Preconditions.checkNotNull(
        instance.provideNotificationsRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

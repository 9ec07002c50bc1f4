/*
 * Adapts AppModule.provideBookingsRepository to the injector's Provider interface. get() fetches a
 * BookingsRepositoryFactory from the stored provider, passes it to the module method and refuses a
 * null result. The static helpers let the same path run without an instance of this class.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.BookingsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBookingsRepositoryFactory implements Factory<BookingsRepository> {
  private final AppModule module;

  /**
   * Resolved lazily: a factory is requested from this provider on each get(), not when this object
   * is built.
   */
  private final Provider<BookingsRepositoryFactory> factoryProvider;

  public AppModule_ProvideBookingsRepositoryFactory(
      AppModule module, Provider<BookingsRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BookingsRepository get() {
    // Nothing is cached here, so every call runs the module method again; any single-instance
    // behaviour comes from whatever wraps this factory.
    return provideInstance(module, factoryProvider);
  }

  public static BookingsRepository provideInstance(
      AppModule module, Provider<BookingsRepositoryFactory> factoryProvider) {
    return proxyProvideBookingsRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvideBookingsRepositoryFactory create(
      AppModule module, Provider<BookingsRepositoryFactory> factoryProvider) {
    return new AppModule_ProvideBookingsRepositoryFactory(module, factoryProvider);
  }

  /** Proxies {@link AppModule#provideBookingsRepository(BookingsRepositoryFactory)}. */
  public static BookingsRepository proxyProvideBookingsRepository(
      AppModule instance, BookingsRepositoryFactory factory) {
    // Throws NullPointerException with this message when the module returns null, so callers never
    // see a null BookingsRepository.
    return Preconditions.checkNotNull(
        instance.provideBookingsRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

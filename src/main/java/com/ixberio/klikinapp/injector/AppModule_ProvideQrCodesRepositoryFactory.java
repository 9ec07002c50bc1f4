/*
 * Provides QrCodesRepository to the injector by running AppModule.provideQrCodesRepository with a
 * QrCodesRepositoryFactory taken from a provider, then refusing a null result. Both fields are
 * final and set once in the constructor.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.QrCodesRepositoryFactory;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideQrCodesRepositoryFactory implements Factory<QrCodesRepository> {
  private final AppModule module;

  /**
   * Queried during every get(); the factory is not captured ahead of time.
   */
  private final Provider<QrCodesRepositoryFactory> factoryProvider;

  public AppModule_ProvideQrCodesRepositoryFactory(
      AppModule module, Provider<QrCodesRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public QrCodesRepository get() {
    // The module is called anew on each request, because this class keeps no previous result.
    return provideInstance(module, factoryProvider);
  }

  public static QrCodesRepository provideInstance(
      AppModule module, Provider<QrCodesRepositoryFactory> factoryProvider) {
    return proxyProvideQrCodesRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvideQrCodesRepositoryFactory create(
      AppModule module, Provider<QrCodesRepositoryFactory> factoryProvider) {
    return new AppModule_ProvideQrCodesRepositoryFactory(module, factoryProvider);
  }

  /** Proxies {@link AppModule#provideQrCodesRepository(QrCodesRepositoryFactory)}. */
  public static QrCodesRepository proxyProvideQrCodesRepository(
      AppModule instance, QrCodesRepositoryFactory factory) {
    // Throws NullPointerException carrying this message if the module returns null, so no null
    // QrCodesRepository is handed out.
    return Preconditions.checkNotNull(
        instance.provideQrCodesRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

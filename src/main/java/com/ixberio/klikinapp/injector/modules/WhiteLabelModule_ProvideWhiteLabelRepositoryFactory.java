/*
 * Supplies a WhiteLabelRepository for dependency injection by passing a
 * WhiteLabelRepositoryFactory from its provider to WhiteLabelModule.provideWhiteLabelRepository.
 * Control runs from get() to provideInstance, which resolves the factory, and then to
 * proxyProvideWhiteLabelRepository, which calls the module and refuses a null result.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.factories.WhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhiteLabelModule_ProvideWhiteLabelRepositoryFactory
  implements Factory<WhiteLabelRepository> {
  private final WhiteLabelModule module;
  /**
   * Resolved again on every get(), since nothing is cached here; each call yields whatever
   * repository the module builds from that factory.
   */
  private final Provider<WhiteLabelRepositoryFactory> factoryProvider;

  public WhiteLabelModule_ProvideWhiteLabelRepositoryFactory(
    WhiteLabelModule module,
    Provider<WhiteLabelRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public WhiteLabelRepository get() {
    return provideInstance(module, factoryProvider);
  }

  public static WhiteLabelRepository provideInstance(
    WhiteLabelModule module,
    Provider<WhiteLabelRepositoryFactory> factoryProvider) {
    return proxyProvideWhiteLabelRepository(module, factoryProvider.get());
  }

  public static WhiteLabelModule_ProvideWhiteLabelRepositoryFactory create(
    WhiteLabelModule module,
    Provider<WhiteLabelRepositoryFactory> factoryProvider) {
    return new WhiteLabelModule_ProvideWhiteLabelRepositoryFactory(module, factoryProvider);
  }

  /**
   * Takes ready instances rather than providers, so it can be called directly with a module and a
   * factory already in hand.
   */
  public static WhiteLabelRepository proxyProvideWhiteLabelRepository(
    WhiteLabelModule instance,
    WhiteLabelRepositoryFactory factory) {
    // A null repository from the module becomes a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
      instance.provideWhiteLabelRepository(factory),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}

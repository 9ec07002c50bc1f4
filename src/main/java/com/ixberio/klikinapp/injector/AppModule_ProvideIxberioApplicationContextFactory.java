/*
 * Wraps AppModule.provideIxberioApplicationContext as a Factory so the injector can obtain the
 * application object held by the module. It needs only the module, with no dependency provider.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.IxberioApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIxberioApplicationContextFactory implements Factory<IxberioApplication> {
  private final AppModule module;

  public AppModule_ProvideIxberioApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IxberioApplication get() {
    // Each call reads the module's stored application again; since the module just returns its
    // field, repeated calls yield the same object.
    return provideInstance(module);
  }

  public static IxberioApplication provideInstance(AppModule module) {
    return proxyProvideIxberioApplicationContext(module);
  }

  public static AppModule_ProvideIxberioApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideIxberioApplicationContextFactory(module);
  }

  /** Proxies {@link AppModule#provideIxberioApplicationContext()}. */
  public static IxberioApplication proxyProvideIxberioApplicationContext(AppModule instance) {
    // Throws NullPointerException with this message if the module was built with a null
    // application.
    return Preconditions.checkNotNull(
        instance.provideIxberioApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

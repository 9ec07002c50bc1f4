/*
 * Builds a CredentialsPreference for dependency injection by handing the SharedPreferences from
 * the given provider to PrefsModule.provideCredentials. get() goes through provideInstance, which
 * fetches the preferences and then calls proxyProvideCredentials, where a null result is rejected.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.SharedPreferences;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideCredentialsFactory implements Factory<CredentialsPreference> {
  private final PrefsModule module;
  /**
   * Queried on every get(), and this factory stores no result, so each get() calls the module
   * method again.
   */
  private final Provider<SharedPreferences> prefsProvider;

  public PrefsModule_ProvideCredentialsFactory(
    PrefsModule module,
    Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CredentialsPreference get() {
    return provideInstance(module, prefsProvider);
  }

  public static CredentialsPreference provideInstance(
    PrefsModule module,
    Provider<SharedPreferences> prefsProvider) {
    return proxyProvideCredentials(module, prefsProvider.get());
  }

  public static PrefsModule_ProvideCredentialsFactory create(
    PrefsModule module,
    Provider<SharedPreferences> prefsProvider) {
    return new PrefsModule_ProvideCredentialsFactory(module, prefsProvider);
  }

  public static CredentialsPreference proxyProvideCredentials(
    PrefsModule instance,
    SharedPreferences prefs) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when the
    // module returns null.
    return Preconditions.checkNotNull(
      instance.provideCredentials(prefs),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds RegistrationUsecase objects for the injector, each wrapping a SecurityRepository obtained
 * from the stored provider at the moment of the request. Static helpers cover creation from a
 * provider and from a ready repository.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationUsecase_Factory implements Factory<RegistrationUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public RegistrationUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public RegistrationUsecase get() {
    // No caching happens, so two calls give two separate use case objects.
    return provideInstance(securityRepositoryProvider);
  }

  public static RegistrationUsecase provideInstance(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new RegistrationUsecase(securityRepositoryProvider.get());
  }

  public static RegistrationUsecase_Factory create(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new RegistrationUsecase_Factory(securityRepositoryProvider);
  }

  /**
   * Takes a concrete repository, so the provider is not involved on this path.
   */
  public static RegistrationUsecase newRegistrationUsecase(SecurityRepository securityRepository) {
    return new RegistrationUsecase(securityRepository);
  }
}

/*
 * Creates LoginUsecase objects for the injector, taking a SecurityRepository from the held
 * provider at each request. The static create and newLoginUsecase methods give a factory or an
 * instance without going through get().
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUsecase_Factory implements Factory<LoginUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public LoginUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public LoginUsecase get() {
    // Builds a new use case on every call and holds no reference to earlier ones.
    return provideInstance(securityRepositoryProvider);
  }

  public static LoginUsecase provideInstance(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new LoginUsecase(securityRepositoryProvider.get());
  }

  public static LoginUsecase_Factory create(Provider<SecurityRepository> securityRepositoryProvider) {
    return new LoginUsecase_Factory(securityRepositoryProvider);
  }

  /**
   * Constructs from a repository the caller already has, skipping the provider.
   */
  public static LoginUsecase newLoginUsecase(SecurityRepository securityRepository) {
    return new LoginUsecase(securityRepository);
  }
}

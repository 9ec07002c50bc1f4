/*
 * Creates RemoveAccountUsecase objects for the injector, passing each one a SecurityRepository
 * obtained from the stored provider on request. Static helpers give a factory from a provider or
 * an instance from a repository.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAccountUsecase_Factory implements Factory<RemoveAccountUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public RemoveAccountUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public RemoveAccountUsecase get() {
    // Every call constructs a new use case and keeps no copy of it.
    return provideInstance(securityRepositoryProvider);
  }

  public static RemoveAccountUsecase provideInstance(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new RemoveAccountUsecase(securityRepositoryProvider.get());
  }

  public static RemoveAccountUsecase_Factory create(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new RemoveAccountUsecase_Factory(securityRepositoryProvider);
  }

  /**
   * Uses the given repository directly instead of the provider.
   */
  public static RemoveAccountUsecase newRemoveAccountUsecase(SecurityRepository securityRepository) {
    return new RemoveAccountUsecase(securityRepository);
  }
}

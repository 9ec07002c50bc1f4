/*
 * Produces RefreshTokenUsecase objects for the injector, resolving the SecurityRepository from the
 * held provider only when an instance is requested. The static methods let callers build a factory
 * from a provider or an instance from a repository.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenUsecase_Factory implements Factory<RefreshTokenUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public RefreshTokenUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public RefreshTokenUsecase get() {
    // Routes through provideInstance, so both ways of building share one construction step.
    return provideInstance(securityRepositoryProvider);
  }

  public static RefreshTokenUsecase provideInstance(
      Provider<SecurityRepository> securityRepositoryProvider) {
    // Resolving the repository here defers the lookup until a use case is actually needed.
    return new RefreshTokenUsecase(securityRepositoryProvider.get());
  }

  public static RefreshTokenUsecase_Factory create(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new RefreshTokenUsecase_Factory(securityRepositoryProvider);
  }

  public static RefreshTokenUsecase newRefreshTokenUsecase(SecurityRepository securityRepository) {
    return new RefreshTokenUsecase(securityRepository);
  }
}

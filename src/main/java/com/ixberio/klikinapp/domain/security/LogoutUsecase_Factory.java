/*
 * Provides LogoutUsecase objects for the injector, each built on a SecurityRepository fetched from
 * the stored provider when get() runs. Static helpers build either a factory around a provider or
 * an instance from a repository.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUsecase_Factory implements Factory<LogoutUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public LogoutUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public LogoutUsecase get() {
    // A fresh LogoutUsecase results on every call, since nothing is cached.
    return provideInstance(securityRepositoryProvider);
  }

  public static LogoutUsecase provideInstance(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new LogoutUsecase(securityRepositoryProvider.get());
  }

  public static LogoutUsecase_Factory create(Provider<SecurityRepository> securityRepositoryProvider) {
    return new LogoutUsecase_Factory(securityRepositoryProvider);
  }

  /**
   * Bypasses the provider and wraps the given repository directly.
   */
  public static LogoutUsecase newLogoutUsecase(SecurityRepository securityRepository) {
    return new LogoutUsecase(securityRepository);
  }
}

/*
 * Supplies RememberPasswordUsecase objects to the injector by fetching a SecurityRepository from
 * the held provider whenever get() is called. The static methods build a factory from a provider
 * or an instance from a repository.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RememberPasswordUsecase_Factory implements Factory<RememberPasswordUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public RememberPasswordUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public RememberPasswordUsecase get() {
    // Delegates to the static builder, keeping one construction path for every caller.
    return provideInstance(securityRepositoryProvider);
  }

  public static RememberPasswordUsecase provideInstance(
      Provider<SecurityRepository> securityRepositoryProvider) {
    // The repository is read from the provider here, once per use case built.
    return new RememberPasswordUsecase(securityRepositoryProvider.get());
  }

  public static RememberPasswordUsecase_Factory create(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new RememberPasswordUsecase_Factory(securityRepositoryProvider);
  }

  /**
   * Builds directly from the supplied repository without asking any provider.
   */
  public static RememberPasswordUsecase newRememberPasswordUsecase(
      SecurityRepository securityRepository) {
    return new RememberPasswordUsecase(securityRepository);
  }
}

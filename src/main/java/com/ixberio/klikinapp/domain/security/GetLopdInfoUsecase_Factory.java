/*
 * Supplies GetLopdInfoUsecase objects to the injector by pulling a SecurityRepository from the
 * stored provider each time one is requested. The static helpers allow construction from a
 * provider or from a concrete repository.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLopdInfoUsecase_Factory implements Factory<GetLopdInfoUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public GetLopdInfoUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public GetLopdInfoUsecase get() {
    // Delegates to provideInstance, so get() and the static path build the use case the same way.
    return provideInstance(securityRepositoryProvider);
  }

  public static GetLopdInfoUsecase provideInstance(
      Provider<SecurityRepository> securityRepositoryProvider) {
    // The provider is consulted at this point, not when the factory is created.
    return new GetLopdInfoUsecase(securityRepositoryProvider.get());
  }

  public static GetLopdInfoUsecase_Factory create(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new GetLopdInfoUsecase_Factory(securityRepositoryProvider);
  }

  public static GetLopdInfoUsecase newGetLopdInfoUsecase(SecurityRepository securityRepository) {
    return new GetLopdInfoUsecase(securityRepository);
  }
}

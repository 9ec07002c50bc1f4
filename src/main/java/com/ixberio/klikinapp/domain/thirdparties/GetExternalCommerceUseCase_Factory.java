/*
 * Provides GetExternalCommerceUseCase objects for the injector, each built on a
 * ThirdPartiesRepository taken from the stored provider when get() runs. The static create method
 * wraps a provider in a new factory, while newGetExternalCommerceUseCase builds straight from a
 * repository the caller already holds.
 */
package com.ixberio.klikinapp.domain.thirdparties;

import com.ixberio.klikinapp.model.repository.ThirdPartiesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetExternalCommerceUseCase_Factory implements Factory<GetExternalCommerceUseCase> {
  private final Provider<ThirdPartiesRepository> thirdPartiesRepositoryProvider;

  public GetExternalCommerceUseCase_Factory(
      Provider<ThirdPartiesRepository> thirdPartiesRepositoryProvider) {
    this.thirdPartiesRepositoryProvider = thirdPartiesRepositoryProvider;
  }

  @Override
  public GetExternalCommerceUseCase get() {
    // Goes through provideInstance, so the instance path and the static path construct the use
    // case the same way.
    return provideInstance(thirdPartiesRepositoryProvider);
  }

  public static GetExternalCommerceUseCase provideInstance(
      Provider<ThirdPartiesRepository> thirdPartiesRepositoryProvider) {
    // The provider is asked for its repository only here, at build time, not when the factory is
    // created.
    return new GetExternalCommerceUseCase(thirdPartiesRepositoryProvider.get());
  }

  public static GetExternalCommerceUseCase_Factory create(
      Provider<ThirdPartiesRepository> thirdPartiesRepositoryProvider) {
    return new GetExternalCommerceUseCase_Factory(thirdPartiesRepositoryProvider);
  }

  public static GetExternalCommerceUseCase newGetExternalCommerceUseCase(
      ThirdPartiesRepository thirdPartiesRepository) {
    return new GetExternalCommerceUseCase(thirdPartiesRepository);
  }
}

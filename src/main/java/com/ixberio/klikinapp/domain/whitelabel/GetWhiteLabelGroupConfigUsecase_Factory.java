/*
 * Builds GetWhiteLabelGroupConfigUsecase objects for the injector, pulling a WhiteLabelRepository
 * from the held provider at each request. The static create method gives a factory around a
 * provider, and newGetWhiteLabelGroupConfigUsecase builds one directly from a concrete repository.
 */
package com.ixberio.klikinapp.domain.whitelabel;

import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWhiteLabelGroupConfigUsecase_Factory implements Factory<GetWhiteLabelGroupConfigUsecase> {
  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public GetWhiteLabelGroupConfigUsecase_Factory(
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  @Override
  public GetWhiteLabelGroupConfigUsecase get() {
    // Caches nothing, so each call returns a new use case built by provideInstance.
    return provideInstance(whiteLabelRepositoryProvider);
  }

  public static GetWhiteLabelGroupConfigUsecase provideInstance(
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    // Whatever repository the provider returns at this moment is handed to the new use case.
    return new GetWhiteLabelGroupConfigUsecase(whiteLabelRepositoryProvider.get());
  }

  public static GetWhiteLabelGroupConfigUsecase_Factory create(
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new GetWhiteLabelGroupConfigUsecase_Factory(whiteLabelRepositoryProvider);
  }

  /**
   * Skips the provider entirely and wraps the supplied repository.
   */
  public static GetWhiteLabelGroupConfigUsecase newGetWhiteLabelGroupConfigUsecase(
      WhiteLabelRepository whiteLabelRepository) {
    return new GetWhiteLabelGroupConfigUsecase(whiteLabelRepository);
  }
}

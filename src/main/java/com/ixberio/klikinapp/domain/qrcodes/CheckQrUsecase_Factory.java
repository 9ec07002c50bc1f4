/*
 * Builds CheckQrUsecase instances for dependency injection from a Provider of QrCodesRepository.
 * Each get() asks the provider for a repository and constructs a fresh use case with it.
 */
package com.ixberio.klikinapp.domain.qrcodes;

import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckQrUsecase_Factory implements Factory<CheckQrUsecase> {
  private final Provider<QrCodesRepository> qrCodesRepositoryProvider;

  public CheckQrUsecase_Factory(Provider<QrCodesRepository> qrCodesRepositoryProvider) {
    this.qrCodesRepositoryProvider = qrCodesRepositoryProvider;
  }

  @Override
  public CheckQrUsecase get() {
    // No instance is cached, so every call yields a new CheckQrUsecase.
    return provideInstance(qrCodesRepositoryProvider);
  }

  public static CheckQrUsecase provideInstance(Provider<QrCodesRepository> qrCodesRepositoryProvider) {
    return new CheckQrUsecase(qrCodesRepositoryProvider.get());
  }

  public static CheckQrUsecase_Factory create(Provider<QrCodesRepository> qrCodesRepositoryProvider) {
    return new CheckQrUsecase_Factory(qrCodesRepositoryProvider);
  }

  /**
   * Takes an already resolved repository, so no provider lookup happens on this path.
   */
  public static CheckQrUsecase newCheckQrUsecase(QrCodesRepository qrCodesRepository) {
    return new CheckQrUsecase(qrCodesRepository);
  }
}

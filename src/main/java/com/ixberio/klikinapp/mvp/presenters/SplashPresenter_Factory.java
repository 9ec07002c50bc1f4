/*
 * Builds SplashPresenter objects for a Dagger graph from four providers: the credentials store and
 * the token-refresh, commerce-lookup and config use cases. create wraps the providers, and each
 * get call builds a new presenter through the static provideInstance. newSplashPresenter builds
 * one from dependencies the caller already holds.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only final provider references and caches no presenter, so each get call returns a new
 * SplashPresenter.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  private final Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider;

  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  private final Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider;

  public SplashPresenter_Factory(
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
    // Stores the providers without calling or null-checking them. A null provider fails only when
    // get runs.
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
    this.refreshTokenUsecaseProvider = refreshTokenUsecaseProvider;
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
    this.getWhiteLabelGroupConfigUsecaseProvider = getWhiteLabelGroupConfigUsecaseProvider;
  }

  /**
   * Delegates to provideInstance, so dependencies are fetched from the providers on every call.
   */
  @Override
  public SplashPresenter get() {
    return provideInstance(
        credentialsPreferenceProvider,
        refreshTokenUsecaseProvider,
        getCommercesByFranchiseUsecaseProvider,
        getWhiteLabelGroupConfigUsecaseProvider);
  }

  public static SplashPresenter provideInstance(
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
    // Arguments are evaluated left to right, so the credentials provider is asked first. If one
    // provider throws, the rest are skipped and no presenter is built.
    return new SplashPresenter(
        credentialsPreferenceProvider.get(),
        refreshTokenUsecaseProvider.get(),
        getCommercesByFranchiseUsecaseProvider.get(),
        getWhiteLabelGroupConfigUsecaseProvider.get());
  }

  /**
   * Wraps the providers in a new factory without resolving any of them.
   */
  public static SplashPresenter_Factory create(
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
    return new SplashPresenter_Factory(
        credentialsPreferenceProvider,
        refreshTokenUsecaseProvider,
        getCommercesByFranchiseUsecaseProvider,
        getWhiteLabelGroupConfigUsecaseProvider);
  }

  /**
   * Skips the providers and passes ready instances straight to the constructor in the same order.
   */
  public static SplashPresenter newSplashPresenter(
      CredentialsPreference credentialsPreference,
      RefreshTokenUsecase refreshTokenUsecase,
      GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
      GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase) {
    return new SplashPresenter(
        credentialsPreference,
        refreshTokenUsecase,
        getCommercesByFranchiseUsecase,
        getWhiteLabelGroupConfigUsecase);
  }
}

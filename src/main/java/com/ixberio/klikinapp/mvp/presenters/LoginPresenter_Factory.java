/*
 * Dagger Factory that builds LoginPresenter from six Providers, one per constructor argument. The
 * providers are stored when the factory is created, and each get() asks every provider for a value
 * and constructs a new presenter. So two presenters share a dependency only if that provider
 * returns a shared object. Static helpers expose the same construction for callers that hold
 * providers or plain dependencies.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Each field is kept as an unresolved Provider, so a dependency is obtained only when a
   * presenter is actually built.
   */
  private final Provider<LoginUsecase> loginUsecaseProvider;

  private final Provider<RegistrationUsecase> registrationUsecaseProvider;

  private final Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider;

  private final Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider;

  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  private final Provider<GetCommercesByFranchiseUsecase>
      getCommercesByFranchiseUsecaseProvider;

  /**
   * The parameter order follows the LoginPresenter constructor, so the same list can be forwarded
   * without reordering.
   */
  public LoginPresenter_Factory(
      Provider<LoginUsecase> loginUsecaseProvider,
      Provider<RegistrationUsecase> registrationUsecaseProvider,
      Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider,
      Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    this.loginUsecaseProvider = loginUsecaseProvider;
    this.registrationUsecaseProvider = registrationUsecaseProvider;
    this.getFranchisePublicInfoUsecaseProvider = getFranchisePublicInfoUsecaseProvider;
    this.getLopdInfoUsecaseProvider = getLopdInfoUsecaseProvider;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // Delegates to the static path so construction from providers lives in one place.
    return provideInstance(
        loginUsecaseProvider,
        registrationUsecaseProvider,
        getFranchisePublicInfoUsecaseProvider,
        getLopdInfoUsecaseProvider,
        credentialsPreferenceProvider,
        getCommercesByFranchiseUsecaseProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<LoginUsecase> loginUsecaseProvider,
      Provider<RegistrationUsecase> registrationUsecaseProvider,
      Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider,
      Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    // The six parameter types are all distinct, so passing values in the wrong position fails to
    // compile instead of silently swapping dependencies.
    return new LoginPresenter(
        loginUsecaseProvider.get(),
        registrationUsecaseProvider.get(),
        getFranchisePublicInfoUsecaseProvider.get(),
        getLopdInfoUsecaseProvider.get(),
        credentialsPreferenceProvider.get(),
        getCommercesByFranchiseUsecaseProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers on every call, unlike the no-argument
   * factories that reuse one instance.
   */
  public static LoginPresenter_Factory create(
      Provider<LoginUsecase> loginUsecaseProvider,
      Provider<RegistrationUsecase> registrationUsecaseProvider,
      Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider,
      Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    return new LoginPresenter_Factory(
        loginUsecaseProvider,
        registrationUsecaseProvider,
        getFranchisePublicInfoUsecaseProvider,
        getLopdInfoUsecaseProvider,
        credentialsPreferenceProvider,
        getCommercesByFranchiseUsecaseProvider);
  }

  /**
   * Builds a presenter directly from dependencies the caller already holds, without going through
   * providers.
   */
  public static LoginPresenter newLoginPresenter(
      LoginUsecase loginUsecase,
      RegistrationUsecase registrationUsecase,
      GetFranchisePublicInfoUsecase getFranchisePublicInfoUsecase,
      GetLopdInfoUsecase getLopdInfoUsecase,
      CredentialsPreference credentialsPreference,
      GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {
    return new LoginPresenter(
        loginUsecase,
        registrationUsecase,
        getFranchisePublicInfoUsecase,
        getLopdInfoUsecase,
        credentialsPreference,
        getCommercesByFranchiseUsecase);
  }
}

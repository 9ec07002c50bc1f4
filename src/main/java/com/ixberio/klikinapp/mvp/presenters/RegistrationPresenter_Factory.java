/*
 * Dagger factory that builds RegistrationPresenter from four dependencies: the registration use
 * case, the franchise public-info use case, CredentialsPreference and the commerces-by-franchise
 * use case. get delegates to provideInstance, which asks each provider again on every call and
 * returns a new presenter. create only stores the providers, and newRegistrationPresenter builds a
 * presenter from instances already in hand. The parameter order in every method follows the
 * presenter constructor, in which CredentialsPreference comes third, not last.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<RegistrationUsecase> registrationUsecaseProvider;

  private final Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider;

  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  public RegistrationPresenter_Factory(
      Provider<RegistrationUsecase> registrationUsecaseProvider,
      Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    this.registrationUsecaseProvider = registrationUsecaseProvider;
    this.getFranchisePublicInfoUsecaseProvider = getFranchisePublicInfoUsecaseProvider;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Passes the stored providers through so that all resolution happens in one place,
    // provideInstance.
    return provideInstance(
        registrationUsecaseProvider,
        getFranchisePublicInfoUsecaseProvider,
        credentialsPreferenceProvider,
        getCommercesByFranchiseUsecaseProvider);
  }

  public static RegistrationPresenter provideInstance(
      Provider<RegistrationUsecase> registrationUsecaseProvider,
      Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    // Each provider is resolved here, once per presenter. Whether the same CredentialsPreference
    // or use case is shared across presenters depends on their bindings, not on this factory.
    return new RegistrationPresenter(
        registrationUsecaseProvider.get(),
        getFranchisePublicInfoUsecaseProvider.get(),
        credentialsPreferenceProvider.get(),
        getCommercesByFranchiseUsecaseProvider.get());
  }

  public static RegistrationPresenter_Factory create(
      Provider<RegistrationUsecase> registrationUsecaseProvider,
      Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    // Building the factory resolves nothing; the providers are only kept for later get calls.
    return new RegistrationPresenter_Factory(
        registrationUsecaseProvider,
        getFranchisePublicInfoUsecaseProvider,
        credentialsPreferenceProvider,
        getCommercesByFranchiseUsecaseProvider);
  }

  public static RegistrationPresenter newRegistrationPresenter(
      RegistrationUsecase registrationUsecase,
      GetFranchisePublicInfoUsecase getFranchisePublicInfoUsecase,
      CredentialsPreference credentialsPreference,
      GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {
    // Bypasses providers, so the caller decides which instances the presenter receives.
    return new RegistrationPresenter(
        registrationUsecase,
        getFranchisePublicInfoUsecase,
        credentialsPreference,
        getCommercesByFranchiseUsecase);
  }
}

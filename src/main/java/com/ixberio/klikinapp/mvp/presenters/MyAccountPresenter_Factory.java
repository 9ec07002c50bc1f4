/*
 * Supplies MyAccountPresenter instances to Dagger from four providers, one per constructor
 * argument: the account removal use case, the two email preference use cases and
 * CredentialsPreference.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.GetEmailPreferencesUsecase;
import com.ixberio.klikinapp.domain.notifications.SetEmailPreferencesUsecase;
import com.ixberio.klikinapp.domain.security.RemoveAccountUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  private final Provider<RemoveAccountUsecase> removeAccountUsecaseProvider;

  private final Provider<GetEmailPreferencesUsecase> getEmailPreferencesUsecaseProvider;

  private final Provider<SetEmailPreferencesUsecase> setEmailPreferencesUsecaseProvider;

  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  
  /**
   * Stores the providers only; nothing is resolved until get() is called, so a provider that fails
   * does so at presenter creation, not here.
   */
  public MyAccountPresenter_Factory(
          Provider<RemoveAccountUsecase> removeAccountUsecaseProvider,
          Provider<GetEmailPreferencesUsecase> getEmailPreferencesUsecaseProvider,
          Provider<SetEmailPreferencesUsecase> setEmailPreferencesUsecaseProvider,
          Provider<CredentialsPreference> credentialsPreferenceProvider) {
    
    this.removeAccountUsecaseProvider = removeAccountUsecaseProvider;
    this.getEmailPreferencesUsecaseProvider = getEmailPreferencesUsecaseProvider;
    this.setEmailPreferencesUsecaseProvider = setEmailPreferencesUsecaseProvider;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
  }

  @Override
  public MyAccountPresenter get() {
    // Every call resolves all four providers and builds a separate presenter, so presenters from
    // two calls do not share their mView or mCustomer fields.
    return provideInstance(removeAccountUsecaseProvider, getEmailPreferencesUsecaseProvider, setEmailPreferencesUsecaseProvider, credentialsPreferenceProvider);
  }

  /**
   * Each provider is asked exactly once per presenter, in the order of the constructor's
   * parameters, with the credentials preference last.
   */
  public static MyAccountPresenter provideInstance(Provider<RemoveAccountUsecase> removeAccountUsecaseProvider, Provider<GetEmailPreferencesUsecase> getEmailPreferencesUsecaseProvider, Provider<SetEmailPreferencesUsecase> setEmailPreferencesUsecaseProvider, Provider<CredentialsPreference> credentialsPreferenceProvider) {
    return new MyAccountPresenter(removeAccountUsecaseProvider.get(), getEmailPreferencesUsecaseProvider.get(), setEmailPreferencesUsecaseProvider.get(), credentialsPreferenceProvider.get());
  }

  /**
   * Static entry that wraps the four providers in a new factory without resolving any of them.
   */
  public static MyAccountPresenter_Factory create(Provider<RemoveAccountUsecase> removeAccountUsecaseProvider, Provider<GetEmailPreferencesUsecase> getEmailPreferencesUsecaseProvider, Provider<SetEmailPreferencesUsecase> setEmailPreferencesUsecaseProvider, Provider<CredentialsPreference> credentialsPreferenceProvider) {
    return new MyAccountPresenter_Factory(removeAccountUsecaseProvider, getEmailPreferencesUsecaseProvider, setEmailPreferencesUsecaseProvider, credentialsPreferenceProvider);
  }

  /**
   * Builds a presenter from use cases and a preference already in hand, with no provider lookup.
   */
  public static MyAccountPresenter newMyAccountPresenter(RemoveAccountUsecase removeAccountUsecase, GetEmailPreferencesUsecase getEmailPreferencesUsecase, SetEmailPreferencesUsecase setEmailPreferencesUsecase, CredentialsPreference credentialsPreference) {
    return new MyAccountPresenter(removeAccountUsecase, getEmailPreferencesUsecase, setEmailPreferencesUsecase, credentialsPreference);
  }
}

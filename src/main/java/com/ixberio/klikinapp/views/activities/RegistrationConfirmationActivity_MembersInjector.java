/*
 * Assigns RegistrationConfirmationActivity's presenter. Every injectMembers call fetches an
 * instance from the Provider and passes it to the static injectMPresenter, which writes the field
 * directly. The field is package-visible rather than private, so this class must stay in the same
 * package.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationConfirmationActivity_MembersInjector implements MembersInjector<RegistrationConfirmationActivity> {
  private final Provider<RegistrationConfirmationPresenter> mPresenterProvider;

  public RegistrationConfirmationActivity_MembersInjector(Provider<RegistrationConfirmationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistrationConfirmationActivity> create(Provider<RegistrationConfirmationPresenter> mPresenterProvider) {
    return new RegistrationConfirmationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationConfirmationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RegistrationConfirmationActivity instance, RegistrationConfirmationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

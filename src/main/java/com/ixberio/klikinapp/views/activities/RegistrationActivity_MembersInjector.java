/*
 * Gives RegistrationActivity its presenter. injectMembers asks the Provider for one instance per
 * call and hands it to injectMPresenter, which assigns the activity's package-visible mPresenter
 * field. The injector has to stay in the activity's package.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<RegistrationPresenter> mPresenterProvider;

  public RegistrationActivity_MembersInjector(Provider<RegistrationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistrationActivity> create(Provider<RegistrationPresenter> mPresenterProvider) {
    return new RegistrationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RegistrationActivity instance, RegistrationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

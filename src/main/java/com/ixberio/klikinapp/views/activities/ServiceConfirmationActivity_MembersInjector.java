/*
 * Sets ServiceConfirmationActivity's presenter. injectMembers takes one presenter from the
 * Provider on each call and writes it with injectMPresenter. Because the field is assigned
 * directly, it must not be private, and this class must share the activity's package.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceConfirmationActivity_MembersInjector implements MembersInjector<ServiceConfirmationActivity> {
  private final Provider<ServiceConfirmationPresenter> mPresenterProvider;

  public ServiceConfirmationActivity_MembersInjector(Provider<ServiceConfirmationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceConfirmationActivity> create(Provider<ServiceConfirmationPresenter> mPresenterProvider) {
    return new ServiceConfirmationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceConfirmationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ServiceConfirmationActivity instance, ServiceConfirmationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

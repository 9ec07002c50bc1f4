/*
 * Sets MyPaymentsActivity's package-visible mPresenter field: injectMembers gets a presenter from
 * the provider held since construction and assigns it through the static injectMPresenter.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyPaymentsActivity_MembersInjector implements MembersInjector<MyPaymentsActivity> {
  private final Provider<MyPaymentsPresenter> mPresenterProvider;

  public MyPaymentsActivity_MembersInjector(Provider<MyPaymentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPaymentsActivity> create(Provider<MyPaymentsPresenter> mPresenterProvider) {
    return new MyPaymentsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPaymentsActivity instance) {
    // Each call gets a fresh result from the provider; whether that is a new presenter is up to
    // the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyPaymentsActivity instance, MyPaymentsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

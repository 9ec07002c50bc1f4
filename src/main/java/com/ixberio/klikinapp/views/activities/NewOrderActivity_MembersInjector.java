/*
 * Gives NewOrderActivity its presenter: injectMembers asks the provider passed to the constructor
 * or to create, and injectMPresenter assigns the result to mPresenter.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewOrderActivity_MembersInjector implements MembersInjector<NewOrderActivity> {
  private final Provider<NewOrderPresenter> mPresenterProvider;

  public NewOrderActivity_MembersInjector(Provider<NewOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewOrderActivity> create(Provider<NewOrderPresenter> mPresenterProvider) {
    return new NewOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewOrderActivity instance) {
    // There is one provider call per injection; the provider, not this class, decides whether
    // instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewOrderActivity instance, NewOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

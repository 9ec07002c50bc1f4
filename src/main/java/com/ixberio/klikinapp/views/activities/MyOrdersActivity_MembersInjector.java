/*
 * Fills MyOrdersActivity's mPresenter: injectMembers takes one presenter from the held provider
 * and passes it to the static injectMPresenter, which does nothing but assign the field.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyOrdersActivity_MembersInjector implements MembersInjector<MyOrdersActivity> {
  private final Provider<MyOrdersListPresenter> mPresenterProvider;

  public MyOrdersActivity_MembersInjector(Provider<MyOrdersListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrdersActivity> create(Provider<MyOrdersListPresenter> mPresenterProvider) {
    return new MyOrdersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrdersActivity instance) {
    // The provider is asked again on each call, so whether repeated injections share one presenter
    // is decided by the provider, not here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyOrdersActivity instance, MyOrdersListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

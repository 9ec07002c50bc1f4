/*
 * Injects a CommerceDetailsPresenter into a SimpleCommerceDetailsFragment. The presenter type is
 * the general commerce details one rather than one of its own. injectMembers fetches a presenter
 * from the held provider and stores it through injectMPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SimpleCommerceDetailsFragment_MembersInjector implements MembersInjector<SimpleCommerceDetailsFragment> {
  private final Provider<CommerceDetailsPresenter> mPresenterProvider;

  public SimpleCommerceDetailsFragment_MembersInjector(Provider<CommerceDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SimpleCommerceDetailsFragment> create(Provider<CommerceDetailsPresenter> mPresenterProvider) {
    return new SimpleCommerceDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SimpleCommerceDetailsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SimpleCommerceDetailsFragment instance, CommerceDetailsPresenter mPresenter) {
    // The assignment replaces any presenter already held in the field.
    instance.mPresenter = mPresenter;
  }
}

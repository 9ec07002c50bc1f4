/*
 * A Dagger MembersInjector that sets CartCheckoutActivity.mPresenter. create wraps a presenter
 * Provider, and injectMembers asks that Provider for a presenter on every call and passes it to
 * the static injectMPresenter, which writes the field.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CartCheckoutActivity_MembersInjector implements MembersInjector<CartCheckoutActivity> {
  private final Provider<CartCheckoutPresenter> mPresenterProvider;

  public CartCheckoutActivity_MembersInjector(Provider<CartCheckoutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartCheckoutActivity> create(Provider<CartCheckoutPresenter> mPresenterProvider) {
    return new CartCheckoutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartCheckoutActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CartCheckoutActivity instance, CartCheckoutPresenter mPresenter) {
    // The field is assigned directly, so mPresenter must stay non-private and visible from this
    // package.
    instance.mPresenter = mPresenter;
  }
}

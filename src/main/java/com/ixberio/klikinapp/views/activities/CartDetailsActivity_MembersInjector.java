/*
 * A Dagger MembersInjector that sets CartDetailsActivity.mPresenter. create wraps a presenter
 * Provider, and injectMembers asks that Provider for a presenter on every call and passes it to
 * the static injectMPresenter, which writes the field.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CartDetailsActivity_MembersInjector implements MembersInjector<CartDetailsActivity> {
  private final Provider<CartDetailsPresenter> mPresenterProvider;

  public CartDetailsActivity_MembersInjector(Provider<CartDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartDetailsActivity> create(Provider<CartDetailsPresenter> mPresenterProvider) {
    return new CartDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CartDetailsActivity instance, CartDetailsPresenter mPresenter) {
    // The field is assigned directly, so mPresenter must stay non-private and visible from this
    // package.
    instance.mPresenter = mPresenter;
  }
}

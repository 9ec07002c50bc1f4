/*
 * Fills the presenter field of a CartPromotionsActivity from a Provider. create or the constructor
 * keeps the provider, and each injectMembers call asks it for a presenter and hands that presenter
 * to injectMPresenter, which writes the field directly.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CartPromotionsActivity_MembersInjector implements MembersInjector<CartPromotionsActivity> {
  private final Provider<CartPromotionsPresenter> mPresenterProvider;

  public CartPromotionsActivity_MembersInjector(Provider<CartPromotionsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartPromotionsActivity> create(Provider<CartPromotionsPresenter> mPresenterProvider) {
    return new CartPromotionsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartPromotionsActivity instance) {
    // Each call asks the provider again, so injecting the same activity twice assigns whatever the
    // provider returns that time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CartPromotionsActivity instance, CartPromotionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

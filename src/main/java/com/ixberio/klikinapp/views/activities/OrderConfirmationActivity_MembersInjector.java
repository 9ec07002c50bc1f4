/*
 * Supplies OrderConfirmationActivity's mPresenter: injectMembers queries the stored provider, and
 * the static injectMPresenter writes the result into the field, which therefore cannot be private.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderConfirmationActivity_MembersInjector implements MembersInjector<OrderConfirmationActivity> {
  private final Provider<OrderConfirmationPresenter> mPresenterProvider;

  public OrderConfirmationActivity_MembersInjector(Provider<OrderConfirmationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderConfirmationActivity> create(Provider<OrderConfirmationPresenter> mPresenterProvider) {
    return new OrderConfirmationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmationActivity instance) {
    // There is a fresh provider call per injection; whether instances are shared is the provider's
    // concern.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrderConfirmationActivity instance, OrderConfirmationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills an OrderDetailsActivity's mPresenter field. create wraps a Provider, and injectMembers
 * asks it for one presenter per call and passes that to the static injectMPresenter, which other
 * code can also call directly for the assignment.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final Provider<OrderDetailsPresenter> mPresenterProvider;

  public OrderDetailsActivity_MembersInjector(Provider<OrderDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(Provider<OrderDetailsPresenter> mPresenterProvider) {
    return new OrderDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    // get() runs again on every injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrderDetailsActivity instance, OrderDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

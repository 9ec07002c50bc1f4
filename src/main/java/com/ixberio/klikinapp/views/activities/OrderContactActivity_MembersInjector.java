/*
 * Fills an OrderContactActivity's mPresenter field. create wraps a Provider of presenters, and
 * injectMembers takes one presenter from it per call and hands it to the static injectMPresenter,
 * which other code can also call directly to do the assignment.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderContactActivity_MembersInjector implements MembersInjector<OrderContactActivity> {
  private final Provider<OrderContactPresenter> mPresenterProvider;

  public OrderContactActivity_MembersInjector(Provider<OrderContactPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderContactActivity> create(Provider<OrderContactPresenter> mPresenterProvider) {
    return new OrderContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderContactActivity instance) {
    // get() runs again on every injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrderContactActivity instance, OrderContactPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives OrderTypeActivity its presenter: injectMembers asks the provider for an OrderTypePresenter
 * and writes it straight into the activity's mPresenter field, which therefore cannot be private.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderTypeActivity_MembersInjector implements MembersInjector<OrderTypeActivity> {
  private final Provider<OrderTypePresenter> mPresenterProvider;

  public OrderTypeActivity_MembersInjector(Provider<OrderTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderTypeActivity> create(Provider<OrderTypePresenter> mPresenterProvider) {
    return new OrderTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderTypeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; it overwrites any presenter
   * already there.
   */
  public static void injectMPresenter(OrderTypeActivity instance, OrderTypePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives an OrderCategoriesFragment its OrderCategoriesPresenter. injectMembers gets one from the
 * Provider stored at construction and passes it to the static injectMPresenter, which writes
 * mPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderCategoriesFragment_MembersInjector implements MembersInjector<OrderCategoriesFragment> {
  private final Provider<OrderCategoriesPresenter> mPresenterProvider;

  public OrderCategoriesFragment_MembersInjector(Provider<OrderCategoriesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCategoriesFragment> create(Provider<OrderCategoriesPresenter> mPresenterProvider) {
    return new OrderCategoriesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCategoriesFragment instance) {
    // The fragment's initPresenter calls mPresenter right away, so this must run first or that
    // call hits null.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrderCategoriesFragment instance, OrderCategoriesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills the presenter field of an OrderCategoryDetailsFragment for Dagger. The injector holds a
 * provider of presenters, and each injectMembers call takes one from it and assigns it straight to
 * the fragment.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderCategoryDetailsFragment_MembersInjector implements MembersInjector<OrderCategoryDetailsFragment> {
  private final Provider<OrderCategoryDetailsPresenter> mPresenterProvider;

  public OrderCategoryDetailsFragment_MembersInjector(Provider<OrderCategoryDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCategoryDetailsFragment> create(Provider<OrderCategoryDetailsPresenter> mPresenterProvider) {
    return new OrderCategoryDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCategoryDetailsFragment instance) {
    // The provider is asked on every call. Whether two injections share one presenter depends on
    // how that provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrderCategoryDetailsFragment instance, OrderCategoryDetailsPresenter mPresenter) {
    // A direct field write, so mPresenter must be visible within this package.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the presenter of a CouponDetailsActivity. The provider given to create or the constructor
 * is stored, and each injectMembers call takes one presenter from it and assigns it through
 * injectMPresenter, which writes the field with no checks.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CouponDetailsActivity_MembersInjector implements MembersInjector<CouponDetailsActivity> {
  private final Provider<CouponDetailsPresenter> mPresenterProvider;

  public CouponDetailsActivity_MembersInjector(Provider<CouponDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponDetailsActivity> create(Provider<CouponDetailsPresenter> mPresenterProvider) {
    return new CouponDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CouponDetailsActivity instance, CouponDetailsPresenter mPresenter) {
    // Any value, null included, is assigned as given.
    instance.mPresenter = mPresenter;
  }
}

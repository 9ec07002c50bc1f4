/*
 * Sets ProductDetailsActivity's injected presenter. injectMembers takes one presenter from the
 * Provider per call and writes it through injectMPresenter straight into the activity's
 * package-visible field. The static writer also lets a caller inject a presenter it already holds,
 * without a Provider.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  private final Provider<ProductDetailsPresenter> mPresenterProvider;

  public ProductDetailsActivity_MembersInjector(Provider<ProductDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductDetailsActivity> create(Provider<ProductDetailsPresenter> mPresenterProvider) {
    return new ProductDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductDetailsActivity instance, ProductDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

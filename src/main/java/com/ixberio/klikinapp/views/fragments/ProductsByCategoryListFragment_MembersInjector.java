/*
 * Assigns a ProductsByCategoryListPresenter to a fragment's mPresenter. create wraps a provider,
 * and injectMembers pulls one presenter from it per call and passes it to injectMPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductsByCategoryListFragment_MembersInjector implements MembersInjector<ProductsByCategoryListFragment> {
  private final Provider<ProductsByCategoryListPresenter> mPresenterProvider;

  public ProductsByCategoryListFragment_MembersInjector(Provider<ProductsByCategoryListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductsByCategoryListFragment> create(Provider<ProductsByCategoryListPresenter> mPresenterProvider) {
    return new ProductsByCategoryListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductsByCategoryListFragment instance) {
    // Each call asks the provider again. Whether that gives a new presenter or a shared one is
    // decided by the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductsByCategoryListFragment instance, ProductsByCategoryListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the mPresenter field of a FavoriteCommercesListFragment. create and the constructor both
 * just keep the given Provider. Each injectMembers call fetches one presenter from it and passes
 * it to injectMPresenter, a static setter that can also be used on its own when a presenter is
 * already at hand.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FavoriteCommercesListFragment_MembersInjector implements MembersInjector<FavoriteCommercesListFragment> {
  private final Provider<FavoriteCommercesListPresenter> mPresenterProvider;

  public FavoriteCommercesListFragment_MembersInjector(Provider<FavoriteCommercesListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FavoriteCommercesListFragment> create(Provider<FavoriteCommercesListPresenter> mPresenterProvider) {
    return new FavoriteCommercesListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FavoriteCommercesListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FavoriteCommercesListFragment instance, FavoriteCommercesListPresenter mPresenter) {
    // The fragment must already exist; nothing else in it is touched.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Supplies the presenter of a FavoriteCommercesActivity. The provider kept from create or the
 * constructor is asked once per injectMembers call, and injectMPresenter stores the result in the
 * activity's field. Injecting the same activity again replaces the presenter with whatever the
 * provider returns next.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FavoriteCommercesActivity_MembersInjector implements MembersInjector<FavoriteCommercesActivity> {
  private final Provider<FavoriteCommercesPresenter> mPresenterProvider;

  public FavoriteCommercesActivity_MembersInjector(Provider<FavoriteCommercesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FavoriteCommercesActivity> create(Provider<FavoriteCommercesPresenter> mPresenterProvider) {
    return new FavoriteCommercesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FavoriteCommercesActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FavoriteCommercesActivity instance, FavoriteCommercesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

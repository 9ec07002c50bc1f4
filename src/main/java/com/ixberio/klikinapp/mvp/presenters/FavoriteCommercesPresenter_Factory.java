/*
 * Dagger factory for a presenter with a no-argument constructor: create returns the single static
 * INSTANCE, while get, provideInstance and newFavoriteCommercesPresenter each construct a new
 * presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class FavoriteCommercesPresenter_Factory implements Factory<FavoriteCommercesPresenter> {
  private static final FavoriteCommercesPresenter_Factory INSTANCE = new FavoriteCommercesPresenter_Factory();

  @Override
  public FavoriteCommercesPresenter get() {
    return provideInstance();
  }

  public static FavoriteCommercesPresenter provideInstance() {
    return new FavoriteCommercesPresenter();
  }

  public static FavoriteCommercesPresenter_Factory create() {
    return INSTANCE;
  }

  public static FavoriteCommercesPresenter newFavoriteCommercesPresenter() {
    return new FavoriteCommercesPresenter();
  }
}

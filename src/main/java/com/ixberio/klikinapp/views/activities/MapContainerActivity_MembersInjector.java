/*
 * Puts a MapContainerPresenter into MapContainerActivity. Both create and the constructor only
 * store the provider. Each injectMembers call asks the provider for a presenter, and the static
 * setter then writes the package-private field.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapContainerActivity_MembersInjector implements MembersInjector<MapContainerActivity> {
  private final Provider<MapContainerPresenter> mPresenterProvider;

  public MapContainerActivity_MembersInjector(Provider<MapContainerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapContainerActivity> create(Provider<MapContainerPresenter> mPresenterProvider) {
    return new MapContainerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapContainerActivity instance) {
    // Nothing is cached, so injecting two activities makes two provider calls.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MapContainerActivity instance, MapContainerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills a MapFragment's mPresenter. injectMembers takes a MapPresenter from the Provider kept at
 * construction and passes it to the static injectMPresenter, which assigns it.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MapPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapPresenter> mPresenterProvider;

  public MapFragment_MembersInjector(Provider<MapPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<MapPresenter> mPresenterProvider) {
    return new MapFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // One get() per injected fragment; nothing is cached in this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MapFragment instance, MapPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

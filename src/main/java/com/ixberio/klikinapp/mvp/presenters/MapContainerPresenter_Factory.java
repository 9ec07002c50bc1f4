/*
 * Dagger Factory for MapContainerPresenter, which takes no dependencies. create hands out one
 * shared factory, while every get() builds a new presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class MapContainerPresenter_Factory implements Factory<MapContainerPresenter> {
  /**
   * Stateless, so this single instance serves every caller of create.
   */
  private static final MapContainerPresenter_Factory INSTANCE =
      new MapContainerPresenter_Factory();

  @Override
  public MapContainerPresenter get() {
    return provideInstance();
  }

  public static MapContainerPresenter provideInstance() {
    return new MapContainerPresenter();
  }

  public static MapContainerPresenter_Factory create() {
    return INSTANCE;
  }

  public static MapContainerPresenter newMapContainerPresenter() {
    return new MapContainerPresenter();
  }
}

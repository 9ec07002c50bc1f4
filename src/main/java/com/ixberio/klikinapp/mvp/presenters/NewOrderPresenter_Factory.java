/*
 * Dagger factory for NewOrderPresenter, which needs no dependencies, so one shared factory
 * instance serves every request.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class NewOrderPresenter_Factory implements Factory<NewOrderPresenter> {
  private static final NewOrderPresenter_Factory INSTANCE = new NewOrderPresenter_Factory();

  @Override
  public NewOrderPresenter get() {
    // A new presenter is still built on every call; only the factory is shared.
    return provideInstance();
  }

  public static NewOrderPresenter provideInstance() {
    return new NewOrderPresenter();
  }

  public static NewOrderPresenter_Factory create() {
    return INSTANCE;
  }

  public static NewOrderPresenter newNewOrderPresenter() {
    return new NewOrderPresenter();
  }
}

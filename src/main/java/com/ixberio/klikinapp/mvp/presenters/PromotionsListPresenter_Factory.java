/*
 * Dagger factory for a presenter with no dependencies, so one shared factory instance answers
 * every create call, while get and provideInstance still return a new presenter each time.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class PromotionsListPresenter_Factory implements Factory<PromotionsListPresenter> {
  private static final PromotionsListPresenter_Factory INSTANCE =
      new PromotionsListPresenter_Factory();

  @Override
  public PromotionsListPresenter get() {
    return provideInstance();
  }

  public static PromotionsListPresenter provideInstance() {
    return new PromotionsListPresenter();
  }

  public static PromotionsListPresenter_Factory create() {
    return INSTANCE;
  }

  public static PromotionsListPresenter newPromotionsListPresenter() {
    return new PromotionsListPresenter();
  }
}

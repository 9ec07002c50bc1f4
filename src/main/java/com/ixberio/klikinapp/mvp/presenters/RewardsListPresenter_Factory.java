/*
 * Supplies RewardsListPresenter instances for Dagger; since the presenter needs no dependencies,
 * create returns one shared factory while get still builds a new presenter on each call.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class RewardsListPresenter_Factory implements Factory<RewardsListPresenter> {
  /**
   * One shared instance is enough because the factory holds no state.
   */
  private static final RewardsListPresenter_Factory INSTANCE =
      new RewardsListPresenter_Factory();

  @Override
  public RewardsListPresenter get() {
    return provideInstance();
  }

  public static RewardsListPresenter provideInstance() {
    return new RewardsListPresenter();
  }

  public static RewardsListPresenter_Factory create() {
    return INSTANCE;
  }

  public static RewardsListPresenter newRewardsListPresenter() {
    return new RewardsListPresenter();
  }
}

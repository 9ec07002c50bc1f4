/*
 * Supplies RewardsListActivity's presenter. injectMembers gets one instance from the Provider per
 * call and stores it through injectMPresenter into the activity's package-visible field. This is
 * the same presenter that later receives the adapter's row selections.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RewardsListActivity_MembersInjector implements MembersInjector<RewardsListActivity> {
  private final Provider<RewardsListPresenter> mPresenterProvider;

  public RewardsListActivity_MembersInjector(Provider<RewardsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RewardsListActivity> create(Provider<RewardsListPresenter> mPresenterProvider) {
    return new RewardsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RewardsListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RewardsListActivity instance, RewardsListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

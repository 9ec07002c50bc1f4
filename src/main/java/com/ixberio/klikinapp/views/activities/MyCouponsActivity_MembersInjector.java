/*
 * Injects MyCouponsActivity's presenter: the provider given to the constructor or to create is
 * asked for a presenter on each injectMembers call, and the static setter writes it into the field
 * the activity later attaches to.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyCouponsActivity_MembersInjector implements MembersInjector<MyCouponsActivity> {
  private final Provider<MyCouponsPresenter> mPresenterProvider;

  public MyCouponsActivity_MembersInjector(Provider<MyCouponsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCouponsActivity> create(Provider<MyCouponsPresenter> mPresenterProvider) {
    return new MyCouponsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCouponsActivity instance) {
    // Nothing is cached; each call asks the provider again.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyCouponsActivity instance, MyCouponsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

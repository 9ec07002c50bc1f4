/*
 * Injects ReminderActivity's presenter. injectMembers pulls one instance from the Provider per
 * call and stores it with injectMPresenter. That method can also be called alone with a ready
 * presenter.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReminderActivity_MembersInjector implements MembersInjector<ReminderActivity> {
  private final Provider<ReminderPresenter> mPresenterProvider;

  public ReminderActivity_MembersInjector(Provider<ReminderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReminderActivity> create(Provider<ReminderPresenter> mPresenterProvider) {
    return new ReminderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReminderActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReminderActivity instance, ReminderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

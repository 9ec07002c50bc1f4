/*
 * Gives a MyBookingsListFragment its MyBookingsListPresenter. injectMembers reads the stored
 * Provider and assigns the result through the static injectMPresenter. The fragment's
 * initPresenter relies on this field being set before it runs.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyBookingsListFragment_MembersInjector implements MembersInjector<MyBookingsListFragment> {
  private final Provider<MyBookingsListPresenter> mPresenterProvider;

  public MyBookingsListFragment_MembersInjector(Provider<MyBookingsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBookingsListFragment> create(Provider<MyBookingsListPresenter> mPresenterProvider) {
    return new MyBookingsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBookingsListFragment instance) {
    // A new get() per call; the presenter is not kept in this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyBookingsListFragment instance, MyBookingsListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

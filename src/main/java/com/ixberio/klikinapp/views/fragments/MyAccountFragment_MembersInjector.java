/*
 * Injects a MyAccountPresenter into a MyAccountFragment. The Provider given to create or the
 * constructor is kept, and injectMembers asks it for a presenter each time. The static
 * injectMPresenter stores that presenter in the fragment's mPresenter field.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<MyAccountPresenter> mPresenterProvider;

  public MyAccountFragment_MembersInjector(Provider<MyAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAccountFragment> create(Provider<MyAccountPresenter> mPresenterProvider) {
    return new MyAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // Any earlier presenter in the field is replaced.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyAccountFragment instance, MyAccountPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

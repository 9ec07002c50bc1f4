/*
 * Supplies a MessagesFragment with its MessagesPresenter. The Provider kept by the constructor is
 * queried in injectMembers, and injectMPresenter writes the result into the fragment's mPresenter
 * field.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<MessagesPresenter> mPresenterProvider;

  public MessagesFragment_MembersInjector(Provider<MessagesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessagesFragment> create(Provider<MessagesPresenter> mPresenterProvider) {
    return new MessagesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without a provider; null is stored as given.
   */
  public static void injectMPresenter(MessagesFragment instance, MessagesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

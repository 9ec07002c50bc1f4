/*
 * Sets the presenter field of a SingleHomeActivity that already exists. injectMembers asks the
 * Provider given at construction for a presenter and hands it to the static injectMPresenter. That
 * static method only assigns the presenter it receives, so a caller holding a presenter can use it
 * without a provider.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SingleHomeActivity_MembersInjector implements MembersInjector<SingleHomeActivity> {
  private final Provider<SingleHomePresenter> mPresenterProvider;

  public SingleHomeActivity_MembersInjector(Provider<SingleHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingleHomeActivity> create(Provider<SingleHomePresenter> mPresenterProvider) {
    return new SingleHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingleHomeActivity instance) {
    // The provider is asked again on each call, so whether activities share one presenter depends
    // on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SingleHomeActivity instance, SingleHomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

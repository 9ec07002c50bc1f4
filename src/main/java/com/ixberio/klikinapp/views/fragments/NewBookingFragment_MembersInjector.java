/*
 * Sets a NewBookingFragment's mPresenter from a Provider of NewBookingPresenter. The constructor
 * and create store the provider, and injectMembers takes one presenter from it per call.
 * injectMPresenter is the static assignment that injectMembers uses.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.NewBookingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewBookingFragment_MembersInjector implements MembersInjector<NewBookingFragment> {
  private final Provider<NewBookingPresenter> mPresenterProvider;

  public NewBookingFragment_MembersInjector(Provider<NewBookingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewBookingFragment> create(Provider<NewBookingPresenter> mPresenterProvider) {
    return new NewBookingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewBookingFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewBookingFragment instance, NewBookingPresenter mPresenter) {
    // Overwrites without checking, so injecting twice leaves the later presenter.
    instance.mPresenter = mPresenter;
  }
}

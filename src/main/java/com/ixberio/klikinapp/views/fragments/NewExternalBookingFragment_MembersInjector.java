/*
 * Injects a NewExternalBookingPresenter into a NewExternalBookingFragment. The instance keeps only
 * the Provider, and injectMembers pulls a presenter from it. It hands that presenter to
 * injectMPresenter, the static method that sets the fragment's mPresenter field and can also be
 * called directly.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.NewExternalBookingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewExternalBookingFragment_MembersInjector implements MembersInjector<NewExternalBookingFragment> {
  private final Provider<NewExternalBookingPresenter> mPresenterProvider;

  public NewExternalBookingFragment_MembersInjector(Provider<NewExternalBookingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewExternalBookingFragment> create(Provider<NewExternalBookingPresenter> mPresenterProvider) {
    return new NewExternalBookingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewExternalBookingFragment instance) {
    // get() runs once per injection, so the presenter is obtained when a fragment is injected, not
    // when this injector is built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewExternalBookingFragment instance, NewExternalBookingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills the presenter field of a CommerceDetailsFragment from a Dagger Provider. injectMembers
 * asks the provider for a presenter each time it runs and writes it straight into the
 * package-private field through the static injectMPresenter. Whether each call gets a new
 * presenter or a shared one depends on how the provider is bound.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommerceDetailsFragment_MembersInjector implements MembersInjector<CommerceDetailsFragment> {
  private final Provider<CommerceDetailsPresenter> mPresenterProvider;

  public CommerceDetailsFragment_MembersInjector(Provider<CommerceDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommerceDetailsFragment> create(Provider<CommerceDetailsPresenter> mPresenterProvider) {
    return new CommerceDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommerceDetailsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A static form, so a component can set the field with a presenter it already holds.
   */
  public static void injectMPresenter(CommerceDetailsFragment instance, CommerceDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills the presenter field of a CommerceMoreInfoFragment from a Dagger Provider. injectMembers
 * calls get() each time it runs and writes the result into the package-private field through the
 * static injectMPresenter. Whether presenters are shared across fragments depends on the
 * provider's binding.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommerceMoreInfoFragment_MembersInjector implements MembersInjector<CommerceMoreInfoFragment> {
  private final Provider<CommerceMoreInfoPresenter> mPresenterProvider;

  public CommerceMoreInfoFragment_MembersInjector(Provider<CommerceMoreInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommerceMoreInfoFragment> create(Provider<CommerceMoreInfoPresenter> mPresenterProvider) {
    return new CommerceMoreInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommerceMoreInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A static form, so a component can set the field without making an injector instance.
   */
  public static void injectMPresenter(CommerceMoreInfoFragment instance, CommerceMoreInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives a CommercesListFragment its presenter. The constructor keeps a Provider, and each
 * injectMembers call asks it for a CommercesListPresenter. The result goes to the static
 * injectMPresenter, which only writes the fragment's mPresenter field.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommercesListFragment_MembersInjector implements MembersInjector<CommercesListFragment> {
  private final Provider<CommercesListPresenter> mPresenterProvider;

  public CommercesListFragment_MembersInjector(Provider<CommercesListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommercesListFragment> create(Provider<CommercesListPresenter> mPresenterProvider) {
    return new CommercesListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommercesListFragment instance) {
    // The provider is asked again for each fragment injected, so whether two fragments share one
    // presenter depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CommercesListFragment instance, CommercesListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

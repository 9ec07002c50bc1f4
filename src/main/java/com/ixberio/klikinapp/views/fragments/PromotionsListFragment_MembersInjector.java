/*
 * Injects a PromotionsListPresenter into a PromotionsListFragment. injectMembers fetches one from
 * the held provider and hands it to the static injectMPresenter, which can also be called on its
 * own with a presenter obtained elsewhere.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.PromotionsListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromotionsListFragment_MembersInjector implements MembersInjector<PromotionsListFragment> {
  private final Provider<PromotionsListPresenter> mPresenterProvider;

  public PromotionsListFragment_MembersInjector(Provider<PromotionsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromotionsListFragment> create(Provider<PromotionsListPresenter> mPresenterProvider) {
    // Only wraps the provider; nothing is fetched from it until injectMembers runs.
    return new PromotionsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PromotionsListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PromotionsListFragment instance, PromotionsListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

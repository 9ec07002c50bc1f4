/*
 * Gives a RewardDetailsFragment its RewardDetailsPresenter. The injector stores the provider
 * passed to create, and injectMembers takes a presenter from it and writes it to the fragment
 * through injectMPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RewardDetailsFragment_MembersInjector implements MembersInjector<RewardDetailsFragment> {
  private final Provider<RewardDetailsPresenter> mPresenterProvider;

  public RewardDetailsFragment_MembersInjector(Provider<RewardDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RewardDetailsFragment> create(Provider<RewardDetailsPresenter> mPresenterProvider) {
    return new RewardDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RewardDetailsFragment instance) {
    // No null check is made, so a null from the provider is assigned to the fragment as is.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RewardDetailsFragment instance, RewardDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

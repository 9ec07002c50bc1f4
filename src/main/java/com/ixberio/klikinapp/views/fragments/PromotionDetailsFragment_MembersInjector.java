/*
 * Supplies a PromotionDetailsFragment with its presenter. The provider given to create is kept,
 * and every injectMembers call gets a presenter from it and stores it in the fragment's mPresenter
 * field.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromotionDetailsFragment_MembersInjector implements MembersInjector<PromotionDetailsFragment> {
  private final Provider<PromotionDetailsPresenter> mPresenterProvider;

  public PromotionDetailsFragment_MembersInjector(Provider<PromotionDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromotionDetailsFragment> create(Provider<PromotionDetailsPresenter> mPresenterProvider) {
    return new PromotionDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PromotionDetailsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PromotionDetailsFragment instance, PromotionDetailsPresenter mPresenter) {
    // A plain assignment, so calling this again replaces whatever presenter the fragment held.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the presenter of MasterpassPaymentFinishedActivity. The constructor and create only keep
 * the provider. Each injectMembers call fetches a presenter from the provider and assigns it
 * through the static injectMPresenter, which can also be called on its own to set the field
 * without a provider.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MasterpassPaymentFinishedPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MasterpassPaymentFinishedActivity_MembersInjector implements MembersInjector<MasterpassPaymentFinishedActivity> {
  private final Provider<MasterpassPaymentFinishedPresenter> mPresenterProvider;

  public MasterpassPaymentFinishedActivity_MembersInjector(Provider<MasterpassPaymentFinishedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MasterpassPaymentFinishedActivity> create(Provider<MasterpassPaymentFinishedPresenter> mPresenterProvider) {
    return new MasterpassPaymentFinishedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MasterpassPaymentFinishedActivity instance) {
    // One provider call is made per injected activity.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MasterpassPaymentFinishedActivity instance, MasterpassPaymentFinishedPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets PaymentOptionsActivity's mPresenter from a provider when the activity is injected; the
 * field is written directly, so it must stay non-private.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentOptionsActivity_MembersInjector implements MembersInjector<PaymentOptionsActivity> {
  private final Provider<PaymentOptionsPresenter> mPresenterProvider;

  public PaymentOptionsActivity_MembersInjector(Provider<PaymentOptionsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentOptionsActivity> create(Provider<PaymentOptionsPresenter> mPresenterProvider) {
    return new PaymentOptionsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentOptionsActivity instance) {
    // Asks the provider for a presenter on each injection; whether that is a new object depends on
    // how the presenter is provided.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaymentOptionsActivity instance, PaymentOptionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

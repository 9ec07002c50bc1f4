/*
 * Fills PaymentWebViewActivity's presenter field. Each injectMembers call asks the Provider for a
 * presenter and stores it through the static injectMPresenter, which writes the package-private
 * field directly. For that reason the injector must live in the activity's own package.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentWebViewActivity_MembersInjector implements MembersInjector<PaymentWebViewActivity> {
  private final Provider<PaymentWebViewPresenter> mPresenterProvider;

  public PaymentWebViewActivity_MembersInjector(Provider<PaymentWebViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentWebViewActivity> create(Provider<PaymentWebViewPresenter> mPresenterProvider) {
    return new PaymentWebViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentWebViewActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaymentWebViewActivity instance, PaymentWebViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives PaymentScannerActivity its presenter: injectMembers fetches a PaymentScannerPresenter from
 * the provider and assigns it to the activity's mPresenter field.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentScannerActivity_MembersInjector implements MembersInjector<PaymentScannerActivity> {
  private final Provider<PaymentScannerPresenter> mPresenterProvider;

  public PaymentScannerActivity_MembersInjector(Provider<PaymentScannerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentScannerActivity> create(Provider<PaymentScannerPresenter> mPresenterProvider) {
    return new PaymentScannerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentScannerActivity instance) {
    // Runs on each injection call, replacing any presenter set before.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the field can be set without building an injector; the field must not be private for
   * this assignment to compile.
   */
  public static void injectMPresenter(PaymentScannerActivity instance, PaymentScannerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

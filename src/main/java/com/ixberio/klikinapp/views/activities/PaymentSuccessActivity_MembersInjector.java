/*
 * Injects the two presenters PaymentSuccessActivity holds, a PaymentSuccessPresenter and an
 * OrderDetailsPresenter, each from its own provider, writing them straight into the activity's
 * fields.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentSuccessActivity_MembersInjector implements MembersInjector<PaymentSuccessActivity> {
  /**
   * Each provider is asked only inside injectMembers, so nothing is fetched at construction.
   */
  private final Provider<PaymentSuccessPresenter> mPaymentSuccessPresenterProvider;

  private final Provider<OrderDetailsPresenter> mOrderDetailsPresenterProvider;

  public PaymentSuccessActivity_MembersInjector(
      Provider<PaymentSuccessPresenter> mPaymentSuccessPresenterProvider,
      Provider<OrderDetailsPresenter> mOrderDetailsPresenterProvider) {
    this.mPaymentSuccessPresenterProvider = mPaymentSuccessPresenterProvider;
    this.mOrderDetailsPresenterProvider = mOrderDetailsPresenterProvider;
  }

  public static MembersInjector<PaymentSuccessActivity> create(
      Provider<PaymentSuccessPresenter> mPaymentSuccessPresenterProvider,
      Provider<OrderDetailsPresenter> mOrderDetailsPresenterProvider) {
    return new PaymentSuccessActivity_MembersInjector(
        mPaymentSuccessPresenterProvider, mOrderDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentSuccessActivity instance) {
    // Both fields are set in this order on every call; if the first provider throws, the second
    // field is left untouched.
    injectMPaymentSuccessPresenter(instance, mPaymentSuccessPresenterProvider.get());
    injectMOrderDetailsPresenter(instance, mOrderDetailsPresenterProvider.get());
  }

  /**
   * Static setters let each field be assigned on its own; both fields must be non-private for the
   * direct assignment.
   */
  public static void injectMPaymentSuccessPresenter(
      PaymentSuccessActivity instance, PaymentSuccessPresenter mPaymentSuccessPresenter) {
    instance.mPaymentSuccessPresenter = mPaymentSuccessPresenter;
  }

  public static void injectMOrderDetailsPresenter(
      PaymentSuccessActivity instance, OrderDetailsPresenter mOrderDetailsPresenter) {
    instance.mOrderDetailsPresenter = mOrderDetailsPresenter;
  }
}

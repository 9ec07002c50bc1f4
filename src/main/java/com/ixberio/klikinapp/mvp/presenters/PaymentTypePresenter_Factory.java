/*
 * Supplies PaymentTypePresenter instances for Dagger. The presenter takes no dependencies, so one
 * shared factory serves every request, while each get() still returns a new presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class PaymentTypePresenter_Factory implements Factory<PaymentTypePresenter> {
  /**
   * The factory holds no state, so create() hands out this single instance.
   */
  private static final PaymentTypePresenter_Factory INSTANCE = new PaymentTypePresenter_Factory();

  @Override
  public PaymentTypePresenter get() {
    return provideInstance();
  }

  public static PaymentTypePresenter provideInstance() {
    return new PaymentTypePresenter();
  }

  public static PaymentTypePresenter_Factory create() {
    return INSTANCE;
  }

  public static PaymentTypePresenter newPaymentTypePresenter() {
    return new PaymentTypePresenter();
  }
}

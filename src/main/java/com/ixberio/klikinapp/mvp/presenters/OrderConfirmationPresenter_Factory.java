/*
 * Dagger factory for OrderConfirmationPresenter, which needs no dependencies, so a single shared
 * factory instance is returned by create.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class OrderConfirmationPresenter_Factory implements Factory<OrderConfirmationPresenter> {
  private static final OrderConfirmationPresenter_Factory INSTANCE = new OrderConfirmationPresenter_Factory();

  @Override
  public OrderConfirmationPresenter get() {
    // A new presenter is built on each call; only the factory itself is shared.
    return provideInstance();
  }

  public static OrderConfirmationPresenter provideInstance() {
    return new OrderConfirmationPresenter();
  }

  public static OrderConfirmationPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderConfirmationPresenter newOrderConfirmationPresenter() {
    return new OrderConfirmationPresenter();
  }
}

/*
 * Supplies ProductDetailsPresenter instances for Dagger. The presenter takes no dependencies, so
 * create() returns the one shared factory, whose get() still makes a new presenter on each call.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  private static final ProductDetailsPresenter_Factory INSTANCE =
      new ProductDetailsPresenter_Factory();

  @Override
  public ProductDetailsPresenter get() {
    return provideInstance();
  }

  public static ProductDetailsPresenter provideInstance() {
    return new ProductDetailsPresenter();
  }

  public static ProductDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  public static ProductDetailsPresenter newProductDetailsPresenter() {
    return new ProductDetailsPresenter();
  }
}

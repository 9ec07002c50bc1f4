/*
 * Dagger factory for a presenter whose constructor takes no arguments, so one shared factory
 * instance serves every request while each get call builds a fresh presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class ExternalCommerceDetailsPresenter_Factory implements Factory<ExternalCommerceDetailsPresenter> {
  private static final ExternalCommerceDetailsPresenter_Factory INSTANCE = new ExternalCommerceDetailsPresenter_Factory();

  @Override
  public ExternalCommerceDetailsPresenter get() {
    return provideInstance();
  }

  public static ExternalCommerceDetailsPresenter provideInstance() {
    return new ExternalCommerceDetailsPresenter();
  }

  public static ExternalCommerceDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Skips the factory object entirely and gives the same result as provideInstance.
   */
  public static ExternalCommerceDetailsPresenter newExternalCommerceDetailsPresenter() {
    return new ExternalCommerceDetailsPresenter();
  }
}

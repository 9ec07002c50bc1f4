/*
 * Dagger Factory for MasterpassPaymentFinishedPresenter, which takes no dependencies. It reuses
 * one factory instance but builds a fresh presenter on each request.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class MasterpassPaymentFinishedPresenter_Factory
    implements Factory<MasterpassPaymentFinishedPresenter> {
  /**
   * The factory holds no state, so create hands out this single instance, while get and the static
   * helpers still build a new presenter on each call.
   */
  private static final MasterpassPaymentFinishedPresenter_Factory INSTANCE =
      new MasterpassPaymentFinishedPresenter_Factory();

  @Override
  public MasterpassPaymentFinishedPresenter get() {
    return provideInstance();
  }

  public static MasterpassPaymentFinishedPresenter provideInstance() {
    return new MasterpassPaymentFinishedPresenter();
  }

  public static MasterpassPaymentFinishedPresenter_Factory create() {
    return INSTANCE;
  }

  public static MasterpassPaymentFinishedPresenter newMasterpassPaymentFinishedPresenter() {
    return new MasterpassPaymentFinishedPresenter();
  }
}

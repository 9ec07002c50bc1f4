/*
 * Dagger factory that builds NewExternalBookingPresenter from providers for its use case and
 * Context.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewExternalBookingPresenter_Factory implements Factory<NewExternalBookingPresenter> {
  private final Provider<CreateBookingUsecase> createBookingUsecaseProvider;
  private final Provider<Context> contextProvider;

  public NewExternalBookingPresenter_Factory(Provider<CreateBookingUsecase> createBookingUsecaseProvider, Provider<Context> contextProvider) {
    this.createBookingUsecaseProvider = createBookingUsecaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewExternalBookingPresenter get() {
    // Each call pulls fresh values from both providers and builds a new presenter. No instance is
    // cached here.
    return provideInstance(createBookingUsecaseProvider, contextProvider);
  }

  public static NewExternalBookingPresenter provideInstance(Provider<CreateBookingUsecase> createBookingUsecaseProvider, Provider<Context> contextProvider) {
    return new NewExternalBookingPresenter(createBookingUsecaseProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the given providers in a new factory. No values are requested until get is called.
   */
  public static NewExternalBookingPresenter_Factory create(Provider<CreateBookingUsecase> createBookingUsecaseProvider, Provider<Context> contextProvider) {
    return new NewExternalBookingPresenter_Factory(createBookingUsecaseProvider, contextProvider);
  }

  /**
   * Builds the presenter directly from dependencies the caller already holds, without going
   * through providers.
   */
  public static NewExternalBookingPresenter newNewExternalBookingPresenter(CreateBookingUsecase createBookingUsecase, Context context) {
    return new NewExternalBookingPresenter(createBookingUsecase, context);
  }
}

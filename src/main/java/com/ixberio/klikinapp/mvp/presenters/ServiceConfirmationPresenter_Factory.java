/*
 * Supplies ServiceConfirmationPresenter to Dagger from a booking use case provider and a Context
 * provider, resolving both on each get so every call yields a new presenter. create only stores
 * the providers, and newServiceConfirmationPresenter builds one from ready objects.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceConfirmationPresenter_Factory implements Factory<ServiceConfirmationPresenter> {
  private final Provider<CreateBookingUsecase> createBookingUsecaseProvider;

  /**
   * Its value reaches the presenter, which uses it when formatting the booking time.
   */
  private final Provider<Context> contextProvider;

  public ServiceConfirmationPresenter_Factory(
      Provider<CreateBookingUsecase> createBookingUsecaseProvider,
      Provider<Context> contextProvider) {
    this.createBookingUsecaseProvider = createBookingUsecaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceConfirmationPresenter get() {
    return provideInstance(createBookingUsecaseProvider, contextProvider);
  }

  public static ServiceConfirmationPresenter provideInstance(
      Provider<CreateBookingUsecase> createBookingUsecaseProvider,
      Provider<Context> contextProvider) {
    // Providers are resolved in constructor parameter order, the use case first and then the
    // Context.
    return new ServiceConfirmationPresenter(createBookingUsecaseProvider.get(), contextProvider.get());
  }

  public static ServiceConfirmationPresenter_Factory create(
      Provider<CreateBookingUsecase> createBookingUsecaseProvider,
      Provider<Context> contextProvider) {
    return new ServiceConfirmationPresenter_Factory(createBookingUsecaseProvider, contextProvider);
  }

  public static ServiceConfirmationPresenter newServiceConfirmationPresenter(
      CreateBookingUsecase createBookingUsecase, Context context) {
    return new ServiceConfirmationPresenter(createBookingUsecase, context);
  }
}

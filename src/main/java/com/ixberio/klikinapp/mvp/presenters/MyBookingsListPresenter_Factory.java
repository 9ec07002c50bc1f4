/*
 * Supplies MyBookingsListPresenter instances to Dagger from providers for the booking fetch and
 * cancel use cases, passed to the presenter constructor in that order.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.CancelBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookingsListPresenter_Factory implements Factory<MyBookingsListPresenter> {
  private final Provider<GetBookingsUsecase> getBookingsUsecaseProvider;

  private final Provider<CancelBookingUsecase> cancelBookingUsecaseProvider;

  
  /**
   * Keeps the two providers unresolved until get() runs.
   */
  public MyBookingsListPresenter_Factory(Provider<GetBookingsUsecase> getBookingsUsecaseProvider, Provider<CancelBookingUsecase> cancelBookingUsecaseProvider) {
    
    this.getBookingsUsecaseProvider = getBookingsUsecaseProvider;
    this.cancelBookingUsecaseProvider = cancelBookingUsecaseProvider;
  }

  @Override
  public MyBookingsListPresenter get() {
    // Each call resolves both providers and returns a new presenter with its own tab flag, cutoff
    // and subscriptions; its EventBus registration still depends on that presenter's own onCreate.
    return provideInstance(getBookingsUsecaseProvider, cancelBookingUsecaseProvider);
  }

  public static MyBookingsListPresenter provideInstance(Provider<GetBookingsUsecase> getBookingsUsecaseProvider, Provider<CancelBookingUsecase> cancelBookingUsecaseProvider) {
    return new MyBookingsListPresenter(getBookingsUsecaseProvider.get(), cancelBookingUsecaseProvider.get());
  }

  public static MyBookingsListPresenter_Factory create(Provider<GetBookingsUsecase> getBookingsUsecaseProvider, Provider<CancelBookingUsecase> cancelBookingUsecaseProvider) {
    return new MyBookingsListPresenter_Factory(getBookingsUsecaseProvider, cancelBookingUsecaseProvider);
  }

  /**
   * Direct construction from use cases already held, with no provider lookup.
   */
  public static MyBookingsListPresenter newMyBookingsListPresenter(GetBookingsUsecase getBookingsUsecase, CancelBookingUsecase cancelBookingUsecase) {
    return new MyBookingsListPresenter(getBookingsUsecase, cancelBookingUsecase);
  }
}

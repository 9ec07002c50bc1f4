/*
 * Builds HowToGetKliksPresenter for Dagger from two providers, one for the points-config usecase
 * and one for the booking-config usecase. Each get asks both providers and builds a new presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToGetKliksPresenter_Factory implements Factory<HowToGetKliksPresenter> {
  private final Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;

  private final Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider;

  public HowToGetKliksPresenter_Factory(
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider) {
    this.getPointsConfigUsecaseProvider = getPointsConfigUsecaseProvider;
    this.getBookingConfigUsecaseProvider = getBookingConfigUsecaseProvider;
  }

  @Override
  public HowToGetKliksPresenter get() {
    return provideInstance(getPointsConfigUsecaseProvider, getBookingConfigUsecaseProvider);
  }

  /**
   * Asks each provider once and passes the results in constructor order: points config first, then
   * booking config.
   */
  public static HowToGetKliksPresenter provideInstance(
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider) {
    return new HowToGetKliksPresenter(
        getPointsConfigUsecaseProvider.get(), getBookingConfigUsecaseProvider.get());
  }

  public static HowToGetKliksPresenter_Factory create(
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider) {
    return new HowToGetKliksPresenter_Factory(
        getPointsConfigUsecaseProvider, getBookingConfigUsecaseProvider);
  }

  /**
   * Takes ready-made usecases and uses no providers.
   */
  public static HowToGetKliksPresenter newHowToGetKliksPresenter(
      GetPointsConfigUsecase getPointsConfigUsecase,
      GetBookingConfigUsecase getBookingConfigUsecase) {
    return new HowToGetKliksPresenter(getPointsConfigUsecase, getBookingConfigUsecase);
  }
}

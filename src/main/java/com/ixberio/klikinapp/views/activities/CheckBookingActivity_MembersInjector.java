/*
 * Injects the CreateBookingUsecase field of a CheckBookingActivity. The provider passed to create
 * or the constructor is held, and injectMembers asks it for an instance on each call and assigns
 * it through the static injectMCreateBookingUsecase. That method can also be called on its own
 * with a ready use case.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckBookingActivity_MembersInjector implements MembersInjector<CheckBookingActivity> {
  private final Provider<CreateBookingUsecase> mCreateBookingUsecaseProvider;

  public CheckBookingActivity_MembersInjector(Provider<CreateBookingUsecase> mCreateBookingUsecaseProvider) {
    this.mCreateBookingUsecaseProvider = mCreateBookingUsecaseProvider;
  }

  public static MembersInjector<CheckBookingActivity> create(Provider<CreateBookingUsecase> mCreateBookingUsecaseProvider) {
    return new CheckBookingActivity_MembersInjector(mCreateBookingUsecaseProvider);
  }

  @Override
  public void injectMembers(CheckBookingActivity instance) {
    injectMCreateBookingUsecase(instance, mCreateBookingUsecaseProvider.get());
  }

  public static void injectMCreateBookingUsecase(CheckBookingActivity instance, CreateBookingUsecase mCreateBookingUsecase) {
    // The value is written as given, with no null check.
    instance.mCreateBookingUsecase = mCreateBookingUsecase;
  }
}

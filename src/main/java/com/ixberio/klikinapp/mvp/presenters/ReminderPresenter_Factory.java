/*
 * Builds ReminderPresenter instances for Dagger by taking a RememberPasswordUsecase from a
 * provider on each get call, so every call yields a new presenter. The static helpers build either
 * from a provider or from a ready use case.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderPresenter_Factory implements Factory<ReminderPresenter> {
  private final Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider;

  public ReminderPresenter_Factory(
      Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider) {
    // Only stores the provider; nothing is resolved until get runs.
    this.rememberPasswordUsecaseProvider = rememberPasswordUsecaseProvider;
  }

  @Override
  public ReminderPresenter get() {
    // Goes through the static path, so get and provideInstance build presenters the same way.
    return provideInstance(rememberPasswordUsecaseProvider);
  }

  public static ReminderPresenter provideInstance(
      Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider) {
    return new ReminderPresenter(rememberPasswordUsecaseProvider.get());
  }

  public static ReminderPresenter_Factory create(
      Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider) {
    return new ReminderPresenter_Factory(rememberPasswordUsecaseProvider);
  }

  public static ReminderPresenter newReminderPresenter(
      RememberPasswordUsecase rememberPasswordUsecase) {
    return new ReminderPresenter(rememberPasswordUsecase);
  }
}

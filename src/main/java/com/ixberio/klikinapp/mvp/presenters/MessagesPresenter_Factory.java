/*
 * Builds MessagesPresenter instances for Dagger, either through the Factory interface from a
 * stored GetMessagesUsecase provider or directly through the static helpers.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesPresenter_Factory implements Factory<MessagesPresenter> {
  private final Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  
  public MessagesPresenter_Factory(Provider<GetMessagesUsecase> getMessagesUsecaseProvider) {
    
    this.getMessagesUsecaseProvider = getMessagesUsecaseProvider;
  }

  @Override
  public MessagesPresenter get() {
    // Each call asks the provider once and constructs a new presenter; this factory keeps no
    // instance between calls.
    return provideInstance(getMessagesUsecaseProvider);
  }

  public static MessagesPresenter provideInstance(Provider<GetMessagesUsecase> getMessagesUsecaseProvider) {
    return new MessagesPresenter(getMessagesUsecaseProvider.get());
  }

  public static MessagesPresenter_Factory create(Provider<GetMessagesUsecase> getMessagesUsecaseProvider) {
    return new MessagesPresenter_Factory(getMessagesUsecaseProvider);
  }

  /**
   * Skips the provider and wraps a use case the caller already holds.
   */
  public static MessagesPresenter newMessagesPresenter(GetMessagesUsecase getMessagesUsecase) {
    return new MessagesPresenter(getMessagesUsecase);
  }
}

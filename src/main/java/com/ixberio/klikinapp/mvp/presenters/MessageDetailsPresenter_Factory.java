/*
 * Dagger Factory that builds MessageDetailsPresenter from one ReadMessageUsecase provider. The
 * provider is stored and queried on every get(), so each presenter receives whatever instance the
 * provider yields at that moment.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.ReadMessageUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailsPresenter_Factory implements Factory<MessageDetailsPresenter> {
  private final Provider<ReadMessageUsecase> readMessageUsecaseProvider;

  public MessageDetailsPresenter_Factory(
      Provider<ReadMessageUsecase> readMessageUsecaseProvider) {
    this.readMessageUsecaseProvider = readMessageUsecaseProvider;
  }

  @Override
  public MessageDetailsPresenter get() {
    // Shares the static provideInstance path, so get() and direct static callers build the
    // presenter the same way.
    return provideInstance(readMessageUsecaseProvider);
  }

  public static MessageDetailsPresenter provideInstance(
      Provider<ReadMessageUsecase> readMessageUsecaseProvider) {
    // newMessageDetailsPresenter below builds the same presenter from a usecase the caller already
    // holds, without a provider.
    return new MessageDetailsPresenter(readMessageUsecaseProvider.get());
  }

  public static MessageDetailsPresenter_Factory create(
      Provider<ReadMessageUsecase> readMessageUsecaseProvider) {
    // A new factory is returned for each call, wrapping the given provider.
    return new MessageDetailsPresenter_Factory(readMessageUsecaseProvider);
  }

  public static MessageDetailsPresenter newMessageDetailsPresenter(
      ReadMessageUsecase readMessageUsecase) {
    return new MessageDetailsPresenter(readMessageUsecase);
  }
}

/*
 * Builds NewBookingPresenter for Dagger from a Context provider. get and provideInstance resolve
 * the provider at construction time, create wraps it in a factory, and newNewBookingPresenter
 * takes a ready Context.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewBookingPresenter_Factory implements Factory<NewBookingPresenter> {
  private final Provider<Context> contextProvider;

  public NewBookingPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewBookingPresenter get() {
    return provideInstance(contextProvider);
  }

  public static NewBookingPresenter provideInstance(Provider<Context> contextProvider) {
    // Each call resolves the provider again and returns a new presenter.
    return new NewBookingPresenter(contextProvider.get());
  }

  public static NewBookingPresenter_Factory create(Provider<Context> contextProvider) {
    // Stores the provider without resolving it.
    return new NewBookingPresenter_Factory(contextProvider);
  }

  public static NewBookingPresenter newNewBookingPresenter(Context context) {
    return new NewBookingPresenter(context);
  }
}

/*
 * Builds MyPaymentsPresenter for Dagger from a single provider of the payments use case. get and
 * provideInstance resolve that provider at construction time, create wraps it in a factory, and
 * newMyPaymentsPresenter takes a ready use case.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPaymentsPresenter_Factory implements Factory<MyPaymentsPresenter> {
  private final Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider;

  public MyPaymentsPresenter_Factory(Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider) {
    this.getPaymentsUsecaseProvider = getPaymentsUsecaseProvider;
  }

  @Override
  public MyPaymentsPresenter get() {
    // get delegates to provideInstance, so both paths construct the presenter the same way.
    return provideInstance(getPaymentsUsecaseProvider);
  }

  public static MyPaymentsPresenter provideInstance(
      Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider) {
    // Each call resolves the provider again and returns a new presenter.
    return new MyPaymentsPresenter(getPaymentsUsecaseProvider.get());
  }

  public static MyPaymentsPresenter_Factory create(
      Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider) {
    // Stores the provider without resolving it.
    return new MyPaymentsPresenter_Factory(getPaymentsUsecaseProvider);
  }

  public static MyPaymentsPresenter newMyPaymentsPresenter(GetPaymentsUsecase getPaymentsUsecase) {
    // Takes the use case directly, so no Provider is involved.
    return new MyPaymentsPresenter(getPaymentsUsecase);
  }
}

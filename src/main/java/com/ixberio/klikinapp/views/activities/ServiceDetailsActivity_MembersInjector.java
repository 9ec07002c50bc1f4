/*
 * Injects ServiceDetailsActivity's presenter. Each injectMembers call requests an instance from
 * the Provider and assigns it through the static injectMPresenter. A caller that already holds a
 * presenter can use that method on its own.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceDetailsActivity_MembersInjector implements MembersInjector<ServiceDetailsActivity> {
  private final Provider<ServiceDetailsPresenter> mPresenterProvider;

  public ServiceDetailsActivity_MembersInjector(Provider<ServiceDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceDetailsActivity> create(Provider<ServiceDetailsPresenter> mPresenterProvider) {
    return new ServiceDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ServiceDetailsActivity instance, ServiceDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

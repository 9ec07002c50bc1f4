/*
 * Injects HowToGetKliksActivity's presenter: each injectMembers call takes a presenter from the
 * provider, and the static setter writes it into the package-private field, which initPresenter
 * dereferences.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HowToGetKliksActivity_MembersInjector implements MembersInjector<HowToGetKliksActivity> {
  private final Provider<HowToGetKliksPresenter> mPresenterProvider;

  public HowToGetKliksActivity_MembersInjector(Provider<HowToGetKliksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HowToGetKliksActivity> create(Provider<HowToGetKliksPresenter> mPresenterProvider) {
    return new HowToGetKliksActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HowToGetKliksActivity instance) {
    // The provider is asked once per injection, and nothing is cached here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HowToGetKliksActivity instance, HowToGetKliksPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

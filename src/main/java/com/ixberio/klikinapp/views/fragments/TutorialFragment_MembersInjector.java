/*
 * Gives a TutorialFragment its TutorialPresenter. create stores a provider, and each injectMembers
 * call gets a presenter from it and assigns it to the fragment's mPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<TutorialPresenter> mPresenterProvider;

  public TutorialFragment_MembersInjector(Provider<TutorialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialFragment> create(Provider<TutorialPresenter> mPresenterProvider) {
    return new TutorialFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    // Nothing is cached here, so injecting the same fragment twice asks the provider twice.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TutorialFragment instance, TutorialPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

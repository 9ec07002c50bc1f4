/*
 * Injects a GenericScannerPresenter into a GenericScannerFragment's mPresenter field. Each time
 * injectMembers runs it calls get() on the stored Provider, and the static setter injectMPresenter
 * does the write.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GenericScannerFragment_MembersInjector implements MembersInjector<GenericScannerFragment> {
  /**
   * Kept for the injector's lifetime and read on every injection.
   */
  private final Provider<GenericScannerPresenter> mPresenterProvider;

  public GenericScannerFragment_MembersInjector(Provider<GenericScannerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GenericScannerFragment> create(Provider<GenericScannerPresenter> mPresenterProvider) {
    return new GenericScannerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GenericScannerFragment instance) {
    // Whatever mPresenter held before is overwritten.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GenericScannerFragment instance, GenericScannerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

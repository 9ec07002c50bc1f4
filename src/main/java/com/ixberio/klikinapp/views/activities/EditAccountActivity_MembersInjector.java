/*
 * Assigns an EditAccountPresenter to an EditAccountActivity. The stored provider is asked for a
 * presenter on every injectMembers call, and the static injectMPresenter writes it into the field,
 * so a caller that already holds a presenter can inject it without a provider.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditAccountActivity_MembersInjector implements MembersInjector<EditAccountActivity> {
  private final Provider<EditAccountPresenter> mPresenterProvider;

  public EditAccountActivity_MembersInjector(Provider<EditAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditAccountActivity> create(Provider<EditAccountPresenter> mPresenterProvider) {
    return new EditAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditAccountActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditAccountActivity instance, EditAccountPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives MessageDetailsActivity its presenter: injectMembers pulls one from the stored provider on
 * each call, and the static setter writes it into the package-private field.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MessageDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageDetailsActivity_MembersInjector implements MembersInjector<MessageDetailsActivity> {
  private final Provider<MessageDetailsPresenter> mPresenterProvider;

  public MessageDetailsActivity_MembersInjector(Provider<MessageDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageDetailsActivity> create(Provider<MessageDetailsPresenter> mPresenterProvider) {
    return new MessageDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailsActivity instance) {
    // initPresenter dereferences this field, so it must be set before that runs.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessageDetailsActivity instance, MessageDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

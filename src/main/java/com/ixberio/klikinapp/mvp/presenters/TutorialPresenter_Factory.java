/*
 * Supplies TutorialPresenter, which needs no dependencies, through one shared factory. create
 * always returns that instance, while get, provideInstance and newTutorialPresenter each build a
 * new presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private static final TutorialPresenter_Factory INSTANCE = new TutorialPresenter_Factory();

  @Override
  public TutorialPresenter get() {
    return provideInstance();
  }

  public static TutorialPresenter provideInstance() {
    return new TutorialPresenter();
  }

  public static TutorialPresenter_Factory create() {
    return INSTANCE;
  }

  public static TutorialPresenter newTutorialPresenter() {
    return new TutorialPresenter();
  }
}

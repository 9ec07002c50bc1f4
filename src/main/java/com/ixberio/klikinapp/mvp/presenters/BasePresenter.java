package com.ixberio.klikinapp.mvp.presenters;

import rx.Subscription;

/**
 * Base of the presenters: the screen's main subscription goes in mSubscription and is released when
 * the screen pauses.
 */
public abstract class BasePresenter implements Presenter {

    protected Subscription mSubscription;

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
    }
}

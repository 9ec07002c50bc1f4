/*
 * Shows whether a Masterpass payment was confirmed or cancelled. It remembers that outcome so that
 * closing the screen reports it through the view's end call. setPaymentConfirmed should run before
 * onClosePressed, or the close reports false.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.MasterpassPaymentFinishedView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Presenter of the Masterpass outcome: shows it and closes the screen according to it.
 */
public class MasterpassPaymentFinishedPresenter extends BasePresenter {

    private MasterpassPaymentFinishedView mView;
    /**
     * Defaults to false until setPaymentConfirmed runs.
     */
    private boolean mPaymentConfirmed;

    @Inject
    public MasterpassPaymentFinishedPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (MasterpassPaymentFinishedView) view;
    }

    public void setPaymentConfirmed(boolean paymentConfirmed) {
        mPaymentConfirmed = paymentConfirmed;
        if (paymentConfirmed) {
            mView.showConfirmation();
        } else {
            mView.showCancellation();
        }
    }

    public void onClosePressed() {
        mView.end(mPaymentConfirmed);
    }
}

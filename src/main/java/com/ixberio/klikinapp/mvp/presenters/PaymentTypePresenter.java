package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Presenter of a payment type choice; no screen has it.
 */
public class PaymentTypePresenter extends BasePresenter {

    @Inject
    public PaymentTypePresenter() {
    }

    @Override
    public void attachView(View view) {
    }
}

package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Presenter of an external commerce's details; no screen has it.
 */
public class ExternalCommerceDetailsPresenter extends BasePresenter {

    @Inject
    public ExternalCommerceDetailsPresenter() {
    }

    @Override
    public void attachView(View view) {
    }
}

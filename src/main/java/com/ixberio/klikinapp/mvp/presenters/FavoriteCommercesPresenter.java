package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Presenter of the favourite commerce screen, which only hosts the commerce list; the list has its
 * own presenter.
 */
public class FavoriteCommercesPresenter extends BasePresenter {

    @Inject
    public FavoriteCommercesPresenter() {
    }

    @Override
    public void attachView(View view) {
    }
}

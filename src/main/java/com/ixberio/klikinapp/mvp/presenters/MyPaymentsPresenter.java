/*
 * Loads the session customer's payments once, when the presenter is created, and shows them either
 * as a list or as a no-items message. attachView must run before onCreate, because searchPayments
 * writes to mView straight away. The query handle is kept in mSubscription.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MyPaymentsView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.List;

import javax.inject.Inject;

public class MyPaymentsPresenter extends BasePresenter {

    // Domain
    private final GetPaymentsUsecase mGetPaymentsUsecase;

    //View
    MyPaymentsView mView;

    @Inject
    public MyPaymentsPresenter(GetPaymentsUsecase getPaymentsUsecase){
        mGetPaymentsUsecase =getPaymentsUsecase;
    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException for any view that is not a MyPaymentsView.
        mView = (MyPaymentsView) v;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        searchPayments();
    }

    private void searchPayments() {
        mView.showProgress();
        // The session must hold a customer, since getId is called on it directly.
        mSubscription = mGetPaymentsUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
                .subscribe((list) -> {
                    mView.hideProgress();
                    // A null list and an empty list both take the no-items branch.
                    if (list != null && list.size() > 0) {
                        mView.showList();
                        mView.updateList(list);
                        mView.hideNoItemsMessage();
                    } else {
                        mView.showNoItemsMessage();
                        mView.hideList();
                    }
                }, (e) -> {
                    // The error is dropped; progress is hidden and a generic error dialog is
                    // shown.
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}

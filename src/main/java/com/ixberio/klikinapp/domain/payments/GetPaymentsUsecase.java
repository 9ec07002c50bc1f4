/*
 * Lists a customer's payments from the injected PaymentsRepository as a single List of PaymentDTO,
 * subscribing on io and delivering on the Android main thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the payments of a customer
 */
public class GetPaymentsUsecase {

    PaymentsRepository mPaymentsRepository;

    @Inject
    public GetPaymentsUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }

    /**
     * getPayments itself is called on the caller's thread when this method runs; only the
     * subscription to its Observable moves to io.
     */
    public Observable<List<PaymentDTO>> executeByCustomer(String customerId) {
        return mPaymentsRepository.getPayments(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Creates a payment by passing the PaymentDTO to the injected PaymentsRepository, subscribing on
 * the io scheduler and emitting the returned PaymentDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Create a payment
 */
public class CreatePaymentUsecase {

    /**
     * Set once by the injected constructor.
     */
    PaymentsRepository mPaymentsRepository;

    @Inject
    public CreatePaymentUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }

    public Observable<PaymentDTO> execute(PaymentDTO payment) {
        return mPaymentsRepository.createPayment(payment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Verifies a payment by sending its id and a map of String parameters to the injected
 * PaymentsRepository. It subscribes on io and emits the resulting PaymentDTO on the Android main
 * thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Verify a payment with the parameters the card page returned
 */
public class VerifyPaymentUsecase {

    PaymentsRepository mPaymentsRepository;

    @Inject
    public VerifyPaymentUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }

    /**
     * The params map is passed on as given; no key is added, checked or removed here.
     */
    public Observable<PaymentDTO> execute(String paymentId, Map<String, String> params) {
        return mPaymentsRepository.verifyPayment(paymentId, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

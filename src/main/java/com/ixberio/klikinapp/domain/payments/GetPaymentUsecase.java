/*
 * Keeps the PaymentsRepository passed to its injected constructor. It has no method, so nothing
 * here calls the repository.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

/**
 * Get a payment
 */
public class GetPaymentUsecase {

    PaymentsRepository mPaymentsRepository;

    @Inject
    public GetPaymentUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }
}

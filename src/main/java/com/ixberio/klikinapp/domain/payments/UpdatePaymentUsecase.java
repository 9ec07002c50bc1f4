/*
 * Keeps the PaymentsRepository given to its injected constructor and has no method, so it performs
 * no update itself.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

/**
 * Update a payment
 */
public class UpdatePaymentUsecase {

    PaymentsRepository mPaymentsRepository;

    @Inject
    public UpdatePaymentUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }
}

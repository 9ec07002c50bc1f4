/*
 * Holds a PaymentsRepository set by the injected constructor but defines no method that uses it,
 * so creating it makes no request.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

/**
 * Get the address of the payment platform
 */
public class GetPaymentPlatformUrlUsecase {

    PaymentsRepository mPaymentsRepository;

    @Inject
    public GetPaymentPlatformUrlUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }
}

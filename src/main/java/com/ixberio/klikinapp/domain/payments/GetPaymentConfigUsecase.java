/*
 * Fetches a commerce's payment configuration from the injected PaymentsRepository. The
 * subscription runs on io and the PaymentConfigDTO is delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the payment config of a commerce
 */
public class GetPaymentConfigUsecase {

    PaymentsRepository mPaymentsRepository;

    @Inject
    public GetPaymentConfigUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }

    /**
     * Only the commerce id is sent; the customer is not part of this request.
     */
    public Observable<PaymentConfigDTO> execute(String commerceId) {
        return mPaymentsRepository.getPaymentConfig(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Asks the injected OrdersRepository whether a commerce takes orders of a given type, subscribing
 * on io and signalling on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Check that a commerce takes orders of a type now
 */
public class GetOrdersAvailabilityUsecase {

    OrdersRepository mOrdersRepository;

    @Inject
    public GetOrdersAvailabilityUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * Items are Void, so the outcome shows in whether the stream completes or errors.
     */
    public Observable<Void> execute(String commerceId, String type) {
        return mOrdersRepository.checkOrdersAvailability(commerceId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

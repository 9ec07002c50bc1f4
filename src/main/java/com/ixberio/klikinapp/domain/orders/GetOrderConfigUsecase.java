/*
 * Fetches a commerce's order configuration from the injected OrdersRepository. The subscription
 * runs on io and the OrderConfigDTO is delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the order config of a commerce
 */
public class GetOrderConfigUsecase {

    OrdersRepository mOrdersRepository;

    @Inject
    public GetOrderConfigUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * Keyed by commerce id only; no delivery type is sent, unlike the slots lookup.
     */
    public Observable<OrderConfigDTO> execute(String commerceId) {
        return mOrdersRepository.getOrderConfig(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

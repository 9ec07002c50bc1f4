/*
 * Fetches a commerce's order slots for one delivery type from the injected OrdersRepository,
 * subscribing on io and emitting the OrderSlotsDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the order slots of a commerce for a delivery type
 */
public class GetOrderSlotsUsecase {

    OrdersRepository mOrdersRepository;

    @Inject
    public GetOrderSlotsUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * delivery is a plain String and is passed on with no check here.
     */
    public Observable<OrderSlotsDTO> execute(String commerceId, String delivery) {
        return mOrdersRepository.getOrderSlots(commerceId, delivery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Fetches one order by id from the injected OrdersRepository, subscribing on the io scheduler and
 * delivering the OrderDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get an order by id
 */
public class GetOrderByIdUsecase {

    OrdersRepository mOrdersRepository;

    @Inject
    public GetOrderByIdUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * The order id is passed on unchecked.
     */
    public Observable<OrderDTO> execute(String orderId) {
        return mOrdersRepository.getOrderById(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

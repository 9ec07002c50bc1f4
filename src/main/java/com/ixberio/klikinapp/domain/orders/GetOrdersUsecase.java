/*
 * Lists a customer's orders from the injected OrdersRepository as one List of OrderDTO, subscribed
 * on the io scheduler and delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the orders of a customer
 */
public class GetOrdersUsecase {

    OrdersRepository mOrdersRepository;

    @Inject
    public GetOrdersUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * The list arrives as one item, not one order per item.
     */
    public Observable<List<OrderDTO>> executeByCustomer(String customerId) {
        return mOrdersRepository.getOrders(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

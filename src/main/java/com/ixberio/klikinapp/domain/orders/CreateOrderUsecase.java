/*
 * Creates an order by passing the OrderDTO to the injected OrdersRepository. The subscription runs
 * on the io scheduler and the OrderDTO it emits arrives on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Create an order
 */
public class CreateOrderUsecase {

    /**
     * Set once by the injected constructor.
     */
    OrdersRepository mOrdersRepository;

    @Inject
    public CreateOrderUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    public Observable<OrderDTO> execute(OrderDTO order) {
        return mOrdersRepository.createOrder(order)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

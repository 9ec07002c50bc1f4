/*
 * Holds an OrdersRepository, which can be set by the injected constructor or by field injection
 * through its members injector.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

/**
 * Get the menu of a commerce
 */
public class GetMenuByCommerceUsecase {

    @Inject
    OrdersRepository mOrdersRepository;

    @Inject
    public GetMenuByCommerceUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }
}

/*
 * Hands the orders interface to the base factory, which builds its proxy from the shared client.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

public class OrdersRepositoryFactory extends RepositoryFactory<OrdersRepository> {

    @Inject
    public OrdersRepositoryFactory(ApiClient apiClient) {
        super(apiClient, OrdersRepository.class);
    }
}

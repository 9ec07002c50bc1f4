/*
 * Gives the base factory the payments interface; create() then returns a proxy on the shared
 * client.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

public class PaymentsRepositoryFactory extends RepositoryFactory<PaymentsRepository> {

    @Inject
    public PaymentsRepositoryFactory(ApiClient apiClient) {
        super(apiClient, PaymentsRepository.class);
    }
}

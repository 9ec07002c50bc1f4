/*
 * Passes the customers interface and the injected client up, so create() builds that service's
 * proxy.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.CustomersRepository;

import javax.inject.Inject;

public class CustomersRepositoryFactory extends RepositoryFactory<CustomersRepository> {

    @Inject
    public CustomersRepositoryFactory(ApiClient apiClient) {
        super(apiClient, CustomersRepository.class);
    }
}

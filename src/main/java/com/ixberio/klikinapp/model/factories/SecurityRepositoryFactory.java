/*
 * Supplies the security interface to the base factory; create() proxies it through the shared
 * client.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

public class SecurityRepositoryFactory extends RepositoryFactory<SecurityRepository> {

    @Inject
    public SecurityRepositoryFactory(ApiClient apiClient) {
        super(apiClient, SecurityRepository.class);
    }
}

/*
 * Binds the promotions interface to the injected client; calling create() yields a proxy that uses
 * that client.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

public class PromotionsRepositoryFactory extends RepositoryFactory<PromotionsRepository> {

    @Inject
    public PromotionsRepositoryFactory(ApiClient apiClient) {
        super(apiClient, PromotionsRepository.class);
    }
}

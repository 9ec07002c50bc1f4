/*
 * Fixes the commerces interface as the type the base factory turns into a Retrofit proxy.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.CommercesRepository;

import javax.inject.Inject;

public class CommercesRepositoryFactory extends RepositoryFactory<CommercesRepository> {

    @Inject
    public CommercesRepositoryFactory(ApiClient apiClient) {
        super(apiClient, CommercesRepository.class);
    }
}

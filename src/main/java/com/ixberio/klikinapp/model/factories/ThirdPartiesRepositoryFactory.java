/*
 * Hands the third parties interface to the base factory, which creates its proxy from the shared
 * client.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.ThirdPartiesRepository;

import javax.inject.Inject;

public class ThirdPartiesRepositoryFactory extends RepositoryFactory<ThirdPartiesRepository> {

    @Inject
    public ThirdPartiesRepositoryFactory(ApiClient apiClient) {
        super(apiClient, ThirdPartiesRepository.class);
    }
}

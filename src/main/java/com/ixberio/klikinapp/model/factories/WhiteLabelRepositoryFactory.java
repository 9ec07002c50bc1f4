/*
 * Fixes the white label interface as the type create() turns into a proxy over the shared client.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import javax.inject.Inject;

public class WhiteLabelRepositoryFactory extends RepositoryFactory<WhiteLabelRepository> {

    @Inject
    public WhiteLabelRepositoryFactory(ApiClient apiClient) {
        super(apiClient, WhiteLabelRepository.class);
    }
}

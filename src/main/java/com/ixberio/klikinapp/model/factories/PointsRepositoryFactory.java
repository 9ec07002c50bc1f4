/*
 * Names the points interface for the base factory, whose create() builds it on the shared client.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

public class PointsRepositoryFactory extends RepositoryFactory<PointsRepository> {

    @Inject
    public PointsRepositoryFactory(ApiClient apiClient) {
        super(apiClient, PointsRepository.class);
    }
}

/*
 * Ties the notifications interface to the injected shared client; each create() call asks that
 * client for a proxy.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

public class NotificationsRepositoryFactory extends RepositoryFactory<NotificationsRepository> {

    @Inject
    public NotificationsRepositoryFactory(ApiClient apiClient) {
        super(apiClient, NotificationsRepository.class);
    }
}

/*
 * Supplies the bookings service interface to the base factory, so create() yields a proxy over the
 * shared client.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.BookingsRepository;

import javax.inject.Inject;

public class BookingsRepositoryFactory extends RepositoryFactory<BookingsRepository> {

    @Inject
    public BookingsRepositoryFactory(ApiClient apiClient) {
        super(apiClient, BookingsRepository.class);
    }
}

/*
 * Passes the QR codes interface up, so create() builds its proxy on the shared client.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import javax.inject.Inject;

public class QrCodesRepositoryFactory extends RepositoryFactory<QrCodesRepository> {

    @Inject
    public QrCodesRepositoryFactory(ApiClient apiClient) {
        super(apiClient, QrCodesRepository.class);
    }
}

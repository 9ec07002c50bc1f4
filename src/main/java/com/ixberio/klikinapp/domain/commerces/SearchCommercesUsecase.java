/*
 * Runs a text search through the injected CommercesRepository and flattens the result. Subscribers
 * get CommerceDTO items on the Android main thread, and the subscription runs on io.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Search commerces by text, one commerce per item
 */
public class SearchCommercesUsecase {

    CommercesRepository mCommercesRepository;

    @Inject
    public SearchCommercesUsecase(CommercesRepository commercesRepository) {
        mCommercesRepository = commercesRepository;
    }

    public Observable<CommerceDTO> executeByQuery(String query, String customerId, String[] fields) {
        // flatMap(Observable::from) turns each emitted collection into its elements, so three
        // matching commerces give three onNext calls and an empty result gives none before
        // completion.
        return mCommercesRepository.searchCommerces(query, customerId, fields)
                .flatMap(Observable::from)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Loads a single CommerceDTO through the injected CommercesRepository in one of three ways: by id
 * with a customer, by an old id alone, or by id with a customer plus the commerce's configs. Each
 * method only picks the repository call and applies the same scheduling. It subscribes on io and
 * observes on the Android main thread.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get one commerce, by id or by old id, with or without its configs
 */
public class GetCommerceUsecase {

    CommercesRepository mCommercesRepository;

    @Inject
    public GetCommerceUsecase(CommercesRepository commercesRepository) {
        mCommercesRepository = commercesRepository;
    }

    public Observable<CommerceDTO> executeWithCustomer(String commerceId, String customerId) {
        return mCommercesRepository.getCommerce(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes no customer id, so only the old id reaches the repository.
     */
    public Observable<CommerceDTO> executeByOldId(String oldId) {
        return mCommercesRepository.getCommerceByOldId(oldId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes the same inputs as executeWithCustomer; only the repository call differs.
     */
    public Observable<CommerceDTO> executeWithCustomerAndConfigs(String commerceId, String customerId) {
        return mCommercesRepository.getCommerceWithConfigs(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Adds a customer to a franchise by passing a WhitelabelCustomerDTO to the injected
 * PointsRepository, subscribing on io and signalling on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Add a customer to a franchise
 */
public class AddCustomerToFranchiseUsecase {

    PointsRepository mPointsRepository;

    @Inject
    public AddCustomerToFranchiseUsecase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    /**
     * Items are Void and carry no data, so subscribers act on completion or error.
     */
    public Observable<Void> execute(WhitelabelCustomerDTO customer) {
        return mPointsRepository.addCustomerToFranchise(customer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

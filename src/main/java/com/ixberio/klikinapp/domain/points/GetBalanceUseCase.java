/*
 * Offers two lookups of a points balance, one keyed by commerce and customer and one by payment.
 * Each is passed straight to PointsRepository and shifted so subscription work runs on the io
 * scheduler while results reach the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the points balance in a commerce or earned by a payment
 */
public class GetBalanceUseCase {

    PointsRepository mPointsRepository;

    @Inject
    public GetBalanceUseCase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    public Observable<BalanceDTO> executeByCommerce(String commerceId, String customerId) {
        return mPointsRepository.getBalance(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same scheduling as executeByCommerce; only the repository call differs.
     */
    public Observable<BalanceDTO> executeForPayment(String paymentId) {
        return mPointsRepository.getBalanceForPayment(paymentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

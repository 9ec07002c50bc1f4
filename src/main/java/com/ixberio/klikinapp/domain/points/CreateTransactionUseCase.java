/*
 * Wraps PointsRepository.createTransaction so a caller gets the new transaction as an Observable
 * whose subscription work runs on the RxJava io scheduler and whose results arrive on the Android
 * main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Create a points transaction
 */
public class CreateTransactionUseCase {

    PointsRepository mPointsRepository;

    @Inject
    public CreateTransactionUseCase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    /**
     * Nothing runs until the caller subscribes to the returned Observable.
     */
    public Observable<PointsTransactionDTO> execute(PointsTransactionDTO transaction) {
        return mPointsRepository.createTransaction(transaction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Records a white label login transaction through the injected PointsRepository. It subscribes on
 * the io scheduler and signals on the Android main thread with no result data.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.WhiteLabelLoginTransactionDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Record a white label login transaction
 */
public class AddWhiteLabelLoginTransactionUsecase {

    PointsRepository mPointsRepository;

    @Inject
    public AddWhiteLabelLoginTransactionUsecase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    /**
     * Because the items are Void, callers act on completion or error, and observeOn delivers both
     * on the main thread.
     */
    public Observable<Void> execute(WhiteLabelLoginTransactionDTO transaction) {
        return mPointsRepository.addWhiteLabelLoginTransaction(transaction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Fetches one points config by id from PointsRepository, running the subscription on the io
 * scheduler and delivering the result on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get a points config
 */
public class GetPointsConfigUsecase {

    PointsRepository mPointsRepository;

    @Inject
    public GetPointsConfigUsecase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    /**
     * The id is passed on unchanged; callers must subscribe to start the request.
     */
    public Observable<PointsConfigDTO> execute(String id) {
        return mPointsRepository.getPointsConfig(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Adds or removes a commerce from a customer's favorites through PointsRepository, with both calls
 * subscribing on the io scheduler and delivering on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.FavoriteRequestDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Add or remove a favorite commerce of a customer
 */
public class SetFavoriteCommerceUsecase {

    PointsRepository mPointsRepository;

    @Inject
    public SetFavoriteCommerceUsecase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    /**
     * Emits the FavoriteRequestDTO the repository returns for the addition.
     */
    public Observable<FavoriteRequestDTO> add(String commerceId, String customerId) {
        return mPointsRepository.addFavorite(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The Void type carries no data, so subscribers learn the outcome from completion or onError.
     */
    public Observable<Void> remove(String commerceId, String customerId) {
        return mPointsRepository.removeFavorite(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Retrieves a single promotion by id from PromotionsRepository and moves the work to the io
 * scheduler, with the promotion delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get a promotion
 */
public class GetPromotionUsecase {

    PromotionsRepository mPromotionsRepository;

    @Inject
    public GetPromotionUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * No request starts until something subscribes to the returned Observable.
     */
    public Observable<PromotionDTO> execute(String promotionId) {
        return mPromotionsRepository.getPromotion(promotionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

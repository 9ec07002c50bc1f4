/*
 * Looks up the checkin promotion for a commerce and customer through PromotionsRepository, with
 * the request run on the io scheduler and the answer handed back on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the checkin promotion of a commerce (null when there is none)
 */
public class GetCheckinPromotionUsecase {

    PromotionsRepository mPromotionsRepository;

    @Inject
    public GetCheckinPromotionUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * Subscribers get whatever the repository emits, since no filtering or defaulting happens
     * here.
     */
    public Observable<PromotionDTO> execute(String commerceId, String customerId) {
        return mPromotionsRepository.getCheckinPromotion(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

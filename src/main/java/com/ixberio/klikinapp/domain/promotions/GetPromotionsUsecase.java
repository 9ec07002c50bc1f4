/*
 * Lists the promotions of a commerce via PromotionsRepository, subscribing on the io scheduler and
 * observing on the Android main thread so subscribers can update views directly.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the promotions of a commerce
 */
public class GetPromotionsUsecase {

    PromotionsRepository mPromotionsRepository;

    @Inject
    public GetPromotionsUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * The whole list arrives as one emission from the repository call.
     */
    public Observable<List<PromotionDTO>> executeByCommerce(String commerceId) {
        return mPromotionsRepository.getPromotions(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Asks PromotionsRepository whether a commerce has discount codes and returns its Boolean
 * Observable, subscribed on the io scheduler and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Check whether a commerce has discount codes
 */
public class CheckDiscountCodesAvailabilityUsecase {

    PromotionsRepository mPromotionsRepository;

    @Inject
    public CheckDiscountCodesAvailabilityUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * The Boolean comes from the repository unchanged; nothing here maps or defaults it.
     */
    public Observable<Boolean> execute(String commerceId) {
        return mPromotionsRepository.checkDiscountCodesAvailability(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

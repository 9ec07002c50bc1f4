/*
 * Checks a discount code against a commerce and customer through PromotionsRepository, returning
 * the CodeDiscountDTO result subscribed on the io scheduler and observed on the Android main
 * thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Verify a discount code in a commerce
 */
public class VerifyDiscountCodeUsecase {

    PromotionsRepository mPromotionsRepository;

    @Inject
    public VerifyDiscountCodeUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * Argument order is commerce, code, customer in both this method and the repository call.
     */
    public Observable<CodeDiscountDTO> execute(String commerceId, String code, String customerId) {
        return mPromotionsRepository.verifyDiscountCode(commerceId, code, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

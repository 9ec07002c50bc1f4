/*
 * Loads the list of coupons for one customer from PromotionsRepository, subscribing on the io
 * scheduler so the caller receives the list on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the coupons of a customer
 */
public class GetCouponsUsecase {

    PromotionsRepository mPromotionsRepository;

    @Inject
    public GetCouponsUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * The list is emitted as one item; it is not split into separate coupons.
     */
    public Observable<List<CouponDTO>> execute(String customerId) {
        return mPromotionsRepository.getCoupons(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Groups three coupon and promotion actions behind overloads of execute, each forwarding to a
 * different PromotionsRepository call and applying the same threading: subscription on the io
 * scheduler, delivery on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Redeem a coupon, take a coupon or redeem a reward
 */
public class RedeemPromotionUsecase {

    PromotionsRepository mPromotionsRepository;

    @Inject
    public RedeemPromotionUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * Java picks among the execute overloads by the argument's declared type at compile time; a
     * CouponDTO leads to redeemCoupon, which returns Void.
     */
    public Observable<Void> execute(CouponDTO coupon) {
        return mPromotionsRepository.redeemCoupon(coupon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * A CouponRequestDTO goes to createCoupon, and the created CouponDTO comes back.
     */
    public Observable<CouponDTO> execute(CouponRequestDTO couponRequest) {
        return mPromotionsRepository.createCoupon(couponRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * A PromotionRequestDTO goes to redeemPromotion, which answers with a PromotionRequestDTO.
     */
    public Observable<PromotionRequestDTO> execute(PromotionRequestDTO promotionRequest) {
        return mPromotionsRepository.redeemPromotion(promotionRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Sends an order to PromotionsRepository and returns the promotion discounts it answers with for
 * that order, with subscription work on the io scheduler and delivery on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderPromotionDiscountsDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the promotion discounts of an order
 */
public class GetOrderPromotionDiscountsUsecase {

    PromotionsRepository mPromotionsRepository;

    @Inject
    public GetOrderPromotionDiscountsUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * The OrderDTO is handed over as is, with no copy or check made here.
     */
    public Observable<OrderPromotionDiscountsDTO> execute(OrderDTO order) {
        return mPromotionsRepository.getOrderPromotionDiscounts(order)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

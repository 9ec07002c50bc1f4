/*
 * Fetches the order promotions of a commerce for a given customer from PromotionsRepository,
 * running the subscription on the io scheduler and emitting the list on the Android main thread.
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
 * Get the order promotions of a commerce for a customer
 */
public class GetOrderPromotionsUsecase {

    PromotionsRepository mPromotionsRepository;

    @Inject
    public GetOrderPromotionsUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * Both ids go to the repository in the same order, commerce first and customer second.
     */
    public Observable<List<PromotionDTO>> executeByCommerceAndCustomer(String commerceId, String customerId) {
        return mPromotionsRepository.getOrderPromotions(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Fetches a commerce's menu categories for a delivery type from the injected OrdersRepository. It
 * subscribes on io and delivers the List of ProductCategoryDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the menu categories of a commerce for a delivery type
 */
public class GetProductCategoriesUsecase {

    OrdersRepository mOrdersRepository;

    @Inject
    public GetProductCategoriesUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * Takes the same commerce id and delivery pair as the slots lookup, so one delivery choice can
     * drive both calls.
     */
    public Observable<List<ProductCategoryDTO>> executeByCommerce(String commerceId, String delivery) {
        return mOrdersRepository.getProductCategories(commerceId, delivery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

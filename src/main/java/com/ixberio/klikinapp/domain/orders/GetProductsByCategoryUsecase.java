/*
 * Fetches the products of one menu category of a commerce from the injected OrdersRepository. It
 * subscribes on io and delivers the List of ProductDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the products of a menu category
 */
public class GetProductsByCategoryUsecase {

    OrdersRepository mOrdersRepository;

    @Inject
    public GetProductsByCategoryUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * Sends both the commerce id and the category id, and no delivery type.
     */
    public Observable<List<ProductDTO>> execute(String commerceId, String categoryId) {
        return mOrdersRepository.getProductsByCategory(commerceId, categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

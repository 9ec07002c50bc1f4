/*
 * Lists the commerces of a franchise for a customer through the injected CommercesRepository,
 * either unfiltered or near a map point. Both methods subscribe on the io scheduler and deliver
 * the list on the Android main thread.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the commerces of a franchise, optionally near a location
 */
public class GetCommercesByFranchiseUsecase {

    CommercesRepository mCommercesRepository;

    @Inject
    public GetCommercesByFranchiseUsecase(CommercesRepository commercesRepository) {
        mCommercesRepository = commercesRepository;
    }

    public Observable<List<CommerceDTO>> execute(String franchiseId, String customerId) {
        return mCommercesRepository.getCommercesByFranchise(franchiseId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The LatLng is split into its latitude and longitude doubles for the repository. A null
     * latLng throws NullPointerException here, before any Observable is built.
     */
    public Observable<List<CommerceDTO>> executeWithLocation(String franchiseId, String customerId, LatLng latLng) {
        return mCommercesRepository.getCommercesByFranchiseNear(franchiseId, customerId, latLng.latitude, latLng.longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

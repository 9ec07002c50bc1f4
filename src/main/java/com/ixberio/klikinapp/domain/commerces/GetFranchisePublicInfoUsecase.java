/*
 * Fetches a franchise's public info from the injected CommercesRepository, subscribing on the io
 * scheduler and emitting the FranchisePublicInfoDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the public info of a franchise
 */
public class GetFranchisePublicInfoUsecase {

    CommercesRepository mCommercesRepository;

    @Inject
    public GetFranchisePublicInfoUsecase(CommercesRepository commercesRepository) {
        mCommercesRepository = commercesRepository;
    }

    /**
     * Sends only the franchise id, with no customer id, unlike the other commerce lookups.
     */
    public Observable<FranchisePublicInfoDTO> execute(String franchiseId) {
        return mCommercesRepository.getFranchisePublicInfo(franchiseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

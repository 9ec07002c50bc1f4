/*
 * Fetches a commerce record from ThirdPartiesRepository by commerce id and a fields string,
 * running the subscription on the io scheduler and delivering the ExternalCommerceDTO on the
 * Android main thread.
 */
package com.ixberio.klikinapp.domain.thirdparties;

import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;
import com.ixberio.klikinapp.model.repository.ThirdPartiesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get a commerce as the external booking provider knows it
 */
public class GetExternalCommerceUseCase {

    ThirdPartiesRepository mThirdPartiesRepository;

    @Inject
    public GetExternalCommerceUseCase(ThirdPartiesRepository thirdPartiesRepository) {
        mThirdPartiesRepository = thirdPartiesRepository;
    }

    /**
     * The fields string is forwarded as is; its format is decided by the repository, not here.
     */
    public Observable<ExternalCommerceDTO> execute(String commerceId, String fields) {
        return mThirdPartiesRepository.getExternalCommerce(commerceId, fields)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

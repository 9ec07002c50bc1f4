/*
 * Loads the group config of a franchise from WhiteLabelRepository, returning an Observable of
 * WhiteLabelGroupConfigDTO that subscribes on the io scheduler and emits on the Android main
 * thread.
 */
package com.ixberio.klikinapp.domain.whitelabel;

import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the app config of a franchise
 */
public class GetWhiteLabelGroupConfigUsecase {

    WhiteLabelRepository mWhiteLabelRepository;

    @Inject
    public GetWhiteLabelGroupConfigUsecase(WhiteLabelRepository whiteLabelRepository) {
        mWhiteLabelRepository = whiteLabelRepository;
    }

    /**
     * Only the franchise id is needed, and getGroupConfig receives it unchanged.
     */
    public Observable<WhiteLabelGroupConfigDTO> execute(String franchiseId) {
        return mWhiteLabelRepository.getGroupConfig(franchiseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

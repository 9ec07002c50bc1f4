/*
 * Fetches a list of LopdInfoDTO entries for an email from SecurityRepository, running the
 * subscription on the io scheduler and delivering the list on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the data protection consents of an email
 */
public class GetLopdInfoUsecase {

    SecurityRepository mSecurityRepository;

    @Inject
    public GetLopdInfoUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * The email string is forwarded without trimming or case changes.
     */
    public Observable<List<LopdInfoDTO>> execute(String email) {
        return mSecurityRepository.getLopdInfo(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Refreshes the session token through SecurityRepository.refreshToken and exposes it as a
 * Usecase<SecurityDTO>, with subscription on the io scheduler and the new SecurityDTO observed on
 * the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Refresh the session token
 */
public class RefreshTokenUsecase implements Usecase<SecurityDTO> {

    SecurityRepository mSecurityRepository;

    @Inject
    public RefreshTokenUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * Takes no arguments, so any state the refresh needs comes from the repository side.
     */
    @Override
    public Observable<SecurityDTO> execute() {
        return mSecurityRepository.refreshToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

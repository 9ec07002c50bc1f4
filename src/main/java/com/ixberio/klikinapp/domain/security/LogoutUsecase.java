/*
 * Implements the no-argument Usecase contract for logging out, forwarding to
 * SecurityRepository.logout and moving subscription to the io scheduler with delivery on the
 * Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Log out the current user
 */
public class LogoutUsecase implements Usecase<String> {

    SecurityRepository mSecurityRepository;

    @Inject
    public LogoutUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * Overrides Usecase.execute, so callers holding a Usecase<String> can run it without knowing
     * this type.
     */
    @Override
    public Observable<String> execute() {
        return mSecurityRepository.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

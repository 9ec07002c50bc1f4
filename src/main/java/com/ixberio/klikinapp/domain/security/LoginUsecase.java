/*
 * Logs in by passing an email and password to SecurityRepository.login, with the request
 * subscribed on the io scheduler and the SecurityDTO delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Log in with email and password
 */
public class LoginUsecase {

    SecurityRepository mSecurityRepository;

    @Inject
    public LoginUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * The password is forwarded as given and is not kept in this class.
     */
    public Observable<SecurityDTO> execute(String email, String password) {
        return mSecurityRepository.login(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Registers a user through one of two SecurityRepository calls, by email or by Facebook data, each
 * returning a SecurityDTO Observable subscribed on the io scheduler and observed on the Android
 * main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Register a user by email or by Facebook
 */
public class RegistrationUsecase {

    SecurityRepository mSecurityRepository;

    @Inject
    public RegistrationUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * Calls registerByEmail with the EmailRegistrationDTO unchanged.
     */
    public Observable<SecurityDTO> executeByEmail(EmailRegistrationDTO registration) {
        return mSecurityRepository.registerByEmail(registration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls registerByFacebook; the two paths share nothing beyond the same scheduler pair.
     */
    public Observable<SecurityDTO> executeByFacebook(FacebookRegistrationDTO registration) {
        return mSecurityRepository.registerByFacebook(registration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

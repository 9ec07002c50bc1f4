/*
 * Asks SecurityRepository to send a password reminder for an email, subscribing on the io
 * scheduler and observing on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Send the password reminder to an email
 */
public class RememberPasswordUsecase {

    SecurityRepository mSecurityRepository;

    @Inject
    public RememberPasswordUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * The Void result carries no data, so success is read from completion.
     */
    public Observable<Void> execute(String email) {
        return mSecurityRepository.rememberPassword(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

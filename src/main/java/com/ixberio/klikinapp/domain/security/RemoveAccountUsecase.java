/*
 * Removes a user account by passing the user id and a RemoveAccountRequestDTO to
 * SecurityRepository, with the call subscribed on the io scheduler and the Void result observed on
 * the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.RemoveAccountRequestDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Remove the account of a user
 */
public class RemoveAccountUsecase {

    SecurityRepository mSecurityRepository;

    @Inject
    public RemoveAccountUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * Both arguments are forwarded unchanged.
     */
    public Observable<Void> execute(String userId, RemoveAccountRequestDTO request) {
        return mSecurityRepository.removeAccount(userId, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Sets a customer's email preference through the injected NotificationsRepository, subscribing on
 * io and delivering the EmailPreferencesDTO the repository returns on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.EmailPreferencesDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Set the email preferences of a customer
 */
public class SetEmailPreferencesUsecase {

    NotificationsRepository mNotificationsRepository;

    @Inject
    public SetEmailPreferencesUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    /**
     * The preference comes first and the customer id second. Both are Strings, so swapping them
     * still compiles.
     */
    public Observable<EmailPreferencesDTO> execute(String preference, String customerId) {
        return mNotificationsRepository.setEmailPreferences(preference, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

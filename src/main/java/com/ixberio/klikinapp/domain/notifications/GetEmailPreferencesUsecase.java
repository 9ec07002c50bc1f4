/*
 * Reads a customer's email preferences from the injected NotificationsRepository. The subscription
 * runs on the io scheduler and the EmailPreferencesDTO is observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.EmailPreferencesDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the email preferences of a customer
 */
public class GetEmailPreferencesUsecase {

    NotificationsRepository mNotificationsRepository;

    @Inject
    public GetEmailPreferencesUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    /**
     * observeOn comes before subscribeOn in the chain, but subscribeOn still acts upstream, so the
     * repository subscription happens on io in either order.
     */
    public Observable<EmailPreferencesDTO> execute(String customerId) {
        return mNotificationsRepository.getEmailPreferences(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

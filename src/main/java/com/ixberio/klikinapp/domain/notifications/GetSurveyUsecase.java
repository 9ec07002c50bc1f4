/*
 * Fetches a customer's survey from the injected NotificationsRepository, subscribing on io and
 * delivering the SurveyDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the pending survey of a customer (null when there is none)
 */
public class GetSurveyUsecase {

    NotificationsRepository mNotificationsRepository;

    @Inject
    public GetSurveyUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    /**
     * The answer goes back through SendSurveyUsecase, which submits or skips by survey id.
     */
    public Observable<SurveyDTO> execute(String customerId) {
        return mNotificationsRepository.getSurvey(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

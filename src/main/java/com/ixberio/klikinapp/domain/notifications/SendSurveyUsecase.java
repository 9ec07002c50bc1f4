/*
 * Answers a survey through the injected NotificationsRepository in one of two ways. submit sends
 * the filled SurveyDTO under its id, and skip sends the id alone. Both subscribe on io and signal
 * on the Android main thread with no result data.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Submit or skip a survey
 */
public class SendSurveyUsecase {

    NotificationsRepository mNotificationsRepository;

    @Inject
    public SendSurveyUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    /**
     * surveyId and survey are passed separately, so the id is not read from the DTO here.
     */
    public Observable<Void> submit(String surveyId, SurveyDTO survey) {
        return mNotificationsRepository.submitSurvey(surveyId, survey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<Void> skip(String surveyId) {
        return mNotificationsRepository.skipSurvey(surveyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

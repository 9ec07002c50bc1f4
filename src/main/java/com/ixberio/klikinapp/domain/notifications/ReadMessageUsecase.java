/*
 * Marks one message read through the injected NotificationsRepository. It subscribes on the io
 * scheduler and emits the MessageDTO the repository returns on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Mark a message as read
 */
public class ReadMessageUsecase {

    NotificationsRepository mNotificationsRepository;

    @Inject
    public ReadMessageUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    /**
     * Only the message id is sent, with no customer id.
     */
    public Observable<MessageDTO> execute(String messageId) {
        return mNotificationsRepository.readMessage(messageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

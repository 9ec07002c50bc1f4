/*
 * Fetches a customer's messages from the injected NotificationsRepository as a single List of
 * MessageDTO, subscribed on the io scheduler and delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the messages of a customer
 */
public class GetMessagesUsecase {

    NotificationsRepository mNotificationsRepository;

    @Inject
    public GetMessagesUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    /**
     * Marking a message read is a separate call, made through ReadMessageUsecase.
     */
    public Observable<List<MessageDTO>> execute(String customerId) {
        return mNotificationsRepository.getMessages(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}

/*
 * Fills the message screen from a MessageDTO. If the message has no read mark, it asks
 * ReadMessageUsecase to mark it read. That request's subscription is held in mSubscription, so
 * BasePresenter.onPause cancels it if it is still pending.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.ReadMessageUsecase;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.mvp.views.MessageDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Shows a message and marks it read.
 */
public class MessageDetailsPresenter extends BasePresenter {
    private final ReadMessageUsecase mReadMessageUsecase;
    private MessageDetailsView mView;

    @Inject
    public MessageDetailsPresenter(ReadMessageUsecase readMessageUsecase) {
        mReadMessageUsecase = readMessageUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MessageDetailsView) view;
    }

    /**
     * An unread message is marked read at the backend; a failure leaves it unread, unnoticed.
     */
    public void setMessage(MessageDTO message) {
        mView.setTitle(message.getTitle());
        mView.setDate(message.getStringDate());
        mView.setText(message.getText());
        // A null read value is what marks a message as unread. A message already read causes no
        // backend call.
        if (message.getRead() == null) {
            mSubscription = mReadMessageUsecase.execute(message.getId())
                    .subscribe(readMessage -> {
                    }, throwable -> {
                    });
        }
    }
}

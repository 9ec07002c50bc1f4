package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.MessageDTO;

import java.util.List;

/**
 * The customer's messages, or a message when there are none.
 */
public interface MessagesView extends View {
    void updateList(List<MessageDTO> messages);
    void showList();
    void hideList();
    void showNoItemsMessage();
    void hideNoItemsMessage();
}

package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

import java.util.List;

/**
 * The customer's past payments, or a message when there are none.
 */
public interface MyPaymentsView extends View {
    void showList();
    void hideList();
    void updateList(List<PaymentDTO> payments);
    void showNoItemsMessage();
    void hideNoItemsMessage();
}

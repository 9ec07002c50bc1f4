package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingDTO;

import java.util.List;

/**
 * The customer's active or old bookings, or a message when there are none.
 */
public interface MyBookingsListView extends View {
    /**
     * pending is true for the active bookings, whose cards offer cancelling.
     */
    void showList(boolean pending);
    void hideList();
    void updateList(List<BookingDTO> bookings);
    /**
     * active tells which list is empty: the active bookings or the old ones.
     */
    void showNoItemsMessage(boolean active);
    void hideNoItemsMessage();
    void showCancelInfoDialog();
}

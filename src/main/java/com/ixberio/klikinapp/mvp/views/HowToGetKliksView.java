package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.SlotDTO;

import java.util.List;

/**
 * The ways to earn kliks: spending, checking in and booking.
 */
public interface HowToGetKliksView extends View {
    /**
     * kliks earned per unit of the currency spent.
     */
    void setKliks(long kliks, String currency);
    void setCheckinType(String type);
    void setSimpleCheckinContent(int points);
    void setSlotContent(int points, List<SlotDTO> slots);
    void hideCheckinLayout();
    void showBookingLayout(int points);
    void hideBookingLayout();
}

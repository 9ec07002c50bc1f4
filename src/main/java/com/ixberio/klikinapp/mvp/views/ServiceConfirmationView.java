package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingDTO;

/**
 * The summary of a service booking with the customer's name and phone, before it is sent.
 */
public interface ServiceConfirmationView extends View {
    void setName(String name);
    void setPhone(String phone);
    void setToolbar(String title, String subtitle);
    void setDate(String date);
    void setTime(String time);
    /**
     * The price is in cents.
     */
    void setPrice(float price, String currency);
    void setProfessional(String professional);
    void setService(String service);
    void setNameError();
    void hideNameError();
    void setPhoneError();
    void hidePhoneError();
    void showSuccessScreen(int durationTimeMax, BookingDTO booking);
}

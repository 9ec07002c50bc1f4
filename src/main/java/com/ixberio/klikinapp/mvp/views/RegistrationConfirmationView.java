package com.ixberio.klikinapp.mvp.views;

/**
 * Profile details asked for right after sign-up.
 */
public interface RegistrationConfirmationView extends View {
    void showHomeScreen();
    void updateDate(String date);
    void showDatePickerDialog();
    void showCreateCustomerError();
}

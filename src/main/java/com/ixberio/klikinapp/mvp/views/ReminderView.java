/*
 * Flags or clears the email error and moves on to the confirmation screen.
 */
package com.ixberio.klikinapp.mvp.views;

/**
 * Password reminder request.
 */
public interface ReminderView extends View {
    void showEmailError();
    void hideEmailError();
    void showConfirmationScreen();
}

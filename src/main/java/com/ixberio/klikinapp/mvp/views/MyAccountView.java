package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CustomerDTO;

/**
 * The user's profile, the email preference and the ways to edit or delete the account.
 */
public interface MyAccountView extends View {
    void showName(String name);
    void hideName();
    void showEmail(String email);
    void showPhone(String phone);
    void hidePhone();
    void showBirthDate(String birthDate);
    void hideBirthDate();
    void showGender(String gender);
    void hideGender();
    void showCompleteYourDataMessages(String message);
    void hideCompleteYourDataMessages();
    void showEditProfileScreen(CustomerDTO customer);
    void showLoginScreen();
    void displayCurrentPreference(String preference);
}

/*
 * Fills the profile form one string field at a time and can move on to the home screen.
 */
package com.ixberio.klikinapp.mvp.views;

/**
 * The profile form of my account.
 */
public interface EditAccountView extends View {
    void setName(String name);
    void setLastName(String lastName);
    void setEmail(String email);
    void setPhone(String phone);
    void setBirthDate(String birthDate);
    void setGender(String gender);
    void showHomeScreen();
}

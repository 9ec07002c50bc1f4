package com.ixberio.klikinapp.mvp.views;

import android.text.Spanned;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

/**
 * Login with email or Facebook, and the screens it leads to.
 */
public interface LoginView extends View {
    void showEmailError();
    void hideEmailError();
    void showPasswordError();
    void hidePasswordError();
    void showHomeScreen();
    void showReminderScreen();
    void showRegistrationScreen();
    void showConditionsDialog(Spanned message);
    /**
     * The franchise's double consent, accepted before the email login goes on.
     */
    void showLopdDialog(String franchiseId, String franchiseName);
    /**
     * The commerce is null when the franchise has none.
     */
    void showConfirmationAccountScreen(String email, CommerceDTO commerce);
    void showFavouriteCommerceScreen(String email);
}

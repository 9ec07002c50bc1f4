package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

/**
 * Sign-up form with email, password and consent.
 */
public interface RegistrationView extends View {
    void showEmailError();
    void hideEmailError();
    void showPasswordError();
    void hidePasswordError();
    void showRepeatPasswordError();
    void hideRepeatPasswordError();
    void showMatchPasswordsError();
    void hideMatchPasswordsError();
    /**
     * The commerce is null when the franchise has none.
     */
    void showConfirmationAccountScreen(CommerceDTO commerce);
    void showFavouriteCommerceScreen();
    void setButtonEnabled(boolean enabled);
    /**
     * Labels the terms with the franchise's double consent.
     */
    void setDoubleLopd(String franchiseId, String franchiseName);
    void setSingleLopd();
    void showTermsErrorMessage();
}

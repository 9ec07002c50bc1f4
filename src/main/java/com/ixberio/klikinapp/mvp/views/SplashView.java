package com.ixberio.klikinapp.mvp.views;

/**
 * Start screen: where the user goes once the session is checked.
 */
public interface SplashView extends View {
    void showLoginScreen();
    void showHomeScreen();
    void showSingleHomeScreen(String commerceId);
    void showUpdateAvailableMessage(String url);
}

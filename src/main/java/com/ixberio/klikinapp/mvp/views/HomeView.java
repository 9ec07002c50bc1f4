/*
 * Drives the multi-commerce home screen: device registration, the navigation header's email, an
 * exclamation mark toggle, unread message and coupon counts, survey and Tripadvisor prompts, and
 * navigation to the account, a commerce or login.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;

/**
 * Contract for the home screen of a franchise with several commerces.
 */
public interface HomeView extends View {
    void registerDevice();
    void setNavigationEmail(String email);
    void showExclamationMark();
    void hideExclamationMark();
    void showMyAccountScreen(CustomerDTO customer);
    void showCommerceDetails(CommerceDTO commerce);
    void showLoginScreen();
    void updateUnreadMessages(int count);
    void updateCurrentCoupons(int count);
    void showSurveyDialog(String commerceName);
    /**
     * The Tripadvisor prompt gets its URL along with points and a score.
     */
    void showTripadvisorDialog(String url, int points, int score);
}

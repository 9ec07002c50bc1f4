/*
 * Contract for a single commerce's home screen: the presenter sets the toolbar, the kliks count
 * and badge counts, shows or hides each action button, raises dialogs, and navigates to login,
 * scan, account, pay, booking, order, promotion and reward screens. Where a screen needs data, the
 * presenter passes the commerce, configs or customer it already holds.
 */
package com.ixberio.klikinapp.mvp.views;

import android.support.annotation.StringRes;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface SingleHomeView extends View {
    void registerDevice();
    void setSmallGrid();
    /**
     * Shows the commerce's name, and its address as street and city.
     */
    void setToolbar(String name, String address);
    void setNavigationEmail(String email);
    /**
     * Kliks is an int here, while the cart views take kliks as long.
     */
    void setKliks(int kliks);
    void showPayButton();
    void hidePayButton();
    /**
     * isBeauty and isFood pick the button's label from the commerce's category.
     */
    void showBookingButton(boolean isBeauty);
    void hideBookingButton();
    void showOrderButton(boolean isFood);
    void hideOrderButton();
    void showPromotionsButton();
    void hidePromotionsButton();
    void showRewardsButton();
    void hideRewardsButton();
    void showCommerceDetails(String commerceId);
    void updateUnreadMessages(int count);
    void updateCurrentCoupons(int count);

    void showSurveyDialog(String commerceName);
    /**
     * Passes the survey's points and score alongside the url.
     */
    void showTripadvisorDialog(String url, int points, int score);
    void showAgeRestrictionDialog();
    void showUnavailableDialog();
    /**
     * The label is a string resource id, not text.
     */
    void showInfoButton(@StringRes int label);
    void showExclamationMark();
    void hideExclamationMark();

    /**
     * The promotion is handed over separately, so the show and hide calls carry only the flag that
     * says whether to animate.
     */
    void setCheckinPromotion(PromotionDTO promotion);
    void showCheckinPromotion(boolean animate);
    void hideCheckinPromotion(boolean animate);

    void showLoginScreen();
    void showScanScreen();
    void showMyCodeScreen();
    void showMyAccountScreen(CustomerDTO customer);
    void showPayScreen(PaymentDTO payment);
    /**
     * Booking gets the external commerce and the customer as well, while the services screen below
     * gets only the commerce and its booking config.
     */
    void showBookingScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig, ExternalCommerceDTO externalCommerce, CustomerDTO customer);
    void showServicesScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig);
    /**
     * Different arguments from OrderTypeView's startOrderFlow: here only the commerce request and
     * order config are passed.
     */
    void startOrderFlow(CommerceRequestDTO commerceRequest, OrderConfigDTO orderConfig);
    void showPromotionScreen(CommerceDTO commerce, PromotionDTO promotion);
    /**
     * Besides the list, these pass the commerce id, its currency and its logo url.
     */
    void showPromotionsScreen(List<PromotionDTO> promotions, String commerceId, String currency, String logoUrl);
    /**
     * Same trailing arguments as the promotions screen, with the customer's balance added.
     */
    void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String commerceId, String currency, String logoUrl);
}

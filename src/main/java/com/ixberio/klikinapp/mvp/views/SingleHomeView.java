package com.ixberio.klikinapp.mvp.views;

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

/**
 * Contract for a commerce home screen.
 */
public interface SingleHomeView extends View {
    void registerDevice();
    void setSmallGrid();
    /**
     * Balance arrives already formatted as a string.
     */
    void setToolbar(String balance, String phone);
    void setNavigationEmail(String email);
    void setKliks(int reward);
    void showPayButton();
    void hidePayButton();
    /**
     * isUnavailable lets the button show while signalling the feature cannot be used now.
     */
    void showBookingButton(boolean isUnavailable);
    void hideBookingButton();
    void showOrderButton(boolean isUnavailable);
    void hideOrderButton();
    void showPromotionsButton();
    void hidePromotionsButton();
    void showRewardsButton();
    void hideRewardsButton();
    void showCommerceDetails(String details);
    void updateUnreadMessages(int count);
    void updateCurrentCoupons(int count);

    void showSurveyDialog(String url);
    /**
     * Passes review thresholds alongside the url.
     */
    void showTripadvisorDialog(String url, int maxReviews, int minReviews);
    void showAgeRestrictionDialog();
    void showUnavailableDialog();
    void showInfoButton(int color);
    void showExclamationMark();
    void hideExclamationMark();

    void setCheckinPromotion(PromotionDTO promotion);
    /**
     * animate chooses whether the change is shown with animation.
     */
    void showCheckinPromotion(boolean animate);
    void hideCheckinPromotion(boolean animate);

    void showLoginScreen();
    void showScanScreen();
    void showMyCodeScreen();
    void showMyAccountScreen(CustomerDTO customer);
    void showPayScreen(PaymentDTO payment);
    /**
     * Several arguments may describe the same commerce from different sources; keep their order.
     */
    void showBookingScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig, ExternalCommerceDTO externalCommerce, CustomerDTO customer);
    void showServicesScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig);
    void startOrderFlow(CommerceRequestDTO commerceRequest, OrderConfigDTO orderConfig);
    void showPromotionScreen(CommerceDTO commerce, PromotionDTO promotion);
    /**
     * Header, title and description are display texts for the list screen.
     */
    void showPromotionsScreen(List<PromotionDTO> promotions, String header, String title, String description);
    void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String header, String title, String description);
}

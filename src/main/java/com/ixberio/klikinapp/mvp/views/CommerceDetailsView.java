/*
 * Declares what a commerce details screen must do: fill the header, toolbar, info, contact and
 * social rows, the counters and the action buttons, toggle a check-in promotion, and open dialogs
 * or follow-up screens with the data each one needs. Most rows come as show and hide pairs, so a
 * caller picks one of each pair for a given commerce.
 */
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
 * Contract for a commerce's details screen (full and simple).
 */
public interface CommerceDetailsView extends View {
    /**
     * Receives the whole commerce rather than an image, which leaves the choice of picture to the
     * implementation.
     */
    void setHeaderImage(CommerceDTO commerce);
    void setToolbar(String title, String subtitle);
    void showBasicInfo(String title, String description);
    void showOpeningHours(String openingHours);
    void hideOpeningHours();
    void showPhone(String phone);
    void hidePhone();
    /**
     * Unlike showPhone, the web, email and social rows take no value here.
     */
    void showWeb();
    void hideWeb();
    void showEmail();
    void hideEmail();
    void showFacebook();
    void hideFacebook();
    void showTwitter();
    void hideTwitter();
    void showInstagram();
    void hideInstagram();
    void showTripadvisor();
    void hideTripadvisor();
    void showFeatures(List<String> features);
    void setFavIcon(boolean favorite);
    void showAlertBirthDateDialog();

    /**
     * The promotions and rewards counters are item counts, while setKliksCounter takes an amount
     * of kliks.
     */
    void setPromotionsCounter(int count);
    void setRewardsCounter(int count);
    void setKliksCounter(int kliks);
    void showBookingButton();
    void hideBookingButton();
    void showOrderButton();
    void hideOrderButton();
    void showCatalogueButton();
    void hideCatalogueButton();
    void showPayButton();
    void hidePayButton();

    /**
     * Sets the check-in promotion's content only; showing or hiding it goes through the two
     * methods that follow.
     */
    void setCheckinPromotion(PromotionDTO promotion);
    /**
     * animate chooses whether the change is shown with animation.
     */
    void showCheckinPromotion(boolean animate);
    void hideCheckinPromotion(boolean animate);

    void showUnavailableDialog();
    void showAgeRestrictionDialog();
    /**
     * Each navigation method carries its screen's data: the rewards screen also gets the
     * customer's balance, which the promotions screen does not.
     */
    void showPromotionsScreen(List<PromotionDTO> promotions, String commerceId, String currency, String logo);
    void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String commerceId, String currency, String logo);
    void showOrderScreen(CommerceRequestDTO commerceRequest, OrderConfigDTO orderConfig);
    void showServicesScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig);
    /**
     * On top of what the services screen gets, the booking screen takes the external commerce and
     * the customer.
     */
    void showBookingScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig, ExternalCommerceDTO externalCommerce, CustomerDTO customer);
    void showPayScreen(PaymentDTO payment);
    void showPromotionScreen(CommerceDTO commerce, PromotionDTO promotion);
    void showCatalogueScreen(CommerceDTO commerce, OrderConfigDTO orderConfig);
}

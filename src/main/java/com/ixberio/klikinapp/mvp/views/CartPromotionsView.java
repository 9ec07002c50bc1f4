/*
 * Screen contract for the promotions and payment step: the presenter pushes kliks amounts and
 * totals, shows or hides the regular, reward and gift promotion lists, enables or disables the pay
 * button, and routes on to the pickup slots dialog or the payment, contact or confirmation
 * screens, passing along the order and its config.
 */
package com.ixberio.klikinapp.mvp.views;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface CartPromotionsView extends View {
    void enablePaymentMethod(String code);
    /**
     * Kliks price is a long with its currency, unlike the float total below.
     */
    void updateKliksPrice(long price, String currency);
    void updateKliksUsed(long kliks);
    void updateTotal(float total, String currency);
    /**
     * The slots come with their timezone and the order type as plain strings; OrderContactView
     * declares the same signature.
     */
    void showPickupDialog(OrderSlotsDTO slots, String timezone, String orderType);
    void showPromotions(List<PromotionDTO> regularPromotions);
    void hidePromotions();
    void showKliks(long kliks);
    void showRemainingKliks(long remainingKliks);
    void showChangeKliksLayout();
    void hideChangeKliksLayout();
    void showRewards(List<PromotionDTO> rewardPromotions);
    void hideRewards();
    /**
     * Unlike the regular and reward lists, gifts also receive the current order.
     */
    void showGifts(List<PromotionDTO> giftPromotions, OrderDTO order);
    void hideGifts();
    void end();
    void enablePayButton();
    void disablePayButton();
    /**
     * Confirmation is keyed by a payment id string, while the payment screen below takes the whole
     * PaymentDTO.
     */
    void showPaymentConfirmation(String paymentId, OrderDTO order, OrderConfigDTO orderConfig);
    void showPaymentScreen(PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig);
    void showPaymentContactScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig);
    void showMasterpassPaymentConfirmed();
    void showMasterpassPaymentCancelled();
    /**
     * Both arguments are string resource ids; title comes before message.
     */
    void showErrorDialog(@StringRes int title, @StringRes int message);
    /**
     * Same two resource ids plus a click listener; with two int arguments Java picks these
     * overloads over View's varargs form, so the second int is read as a message, not as a format
     * parameter.
     */
    void showErrorDialog(@StringRes int title, @StringRes int message, DialogInterface.OnClickListener listener);
    void showMinimumPriceDialog(int minimumPrice, String currency);
}

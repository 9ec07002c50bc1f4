package com.ixberio.klikinapp.mvp.views;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Screen contract for applying promotions and kliks before paying.
 */
public interface CartPromotionsView extends View {
    void enablePaymentMethod(String code);
    /**
     * Kliks price is a long with its display string, unlike the float total below.
     */
    void updateKliksPrice(long price, String priceFormatted);
    void updateKliksUsed(long discount);
    void updateTotal(float total, String totalFormatted);
    void showPickupDialog(OrderSlotsDTO slots, String day, String hour);
    void showPromotions(List<PromotionDTO> orderPromotions);
    void hidePromotions();
    void showKliks(long kliks);
    void showRemainingKliks(long remainingKliks);
    void showChangeKliksLayout();
    void hideChangeKliksLayout();
    void showRewards(List<PromotionDTO> rewardPromotions);
    void hideRewards();
    void showGifts(List<PromotionDTO> giftPromotions, OrderDTO order);
    void hideGifts();
    /**
     * Closes this step of the flow.
     */
    void end();
    void enablePayButton();
    void disablePayButton();
    void showPaymentConfirmation(String message, OrderDTO order, OrderConfigDTO orderConfig);
    void showPaymentScreen(PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig);
    void showPaymentContactScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig);
    void showMasterpassPaymentConfirmed();
    void showMasterpassPaymentCancelled();
    /**
     * Both arguments are string resource ids; message comes before title.
     */
    void showErrorDialog(@StringRes int message, @StringRes int title);
    /**
     * Same as above with a listener called when the dialog button is clicked.
     */
    void showErrorDialog(@StringRes int message, @StringRes int title, DialogInterface.OnClickListener listener);
    void showMinimumPriceDialog(int minimumPrice, String formattedMinimumPrice);
}

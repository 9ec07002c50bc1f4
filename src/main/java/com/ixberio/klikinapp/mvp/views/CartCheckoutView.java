package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Screen contract for the checkout step of the cart flow; the presenter pushes each amount
 * together with the currency it is in.
 */
public interface CartCheckoutView extends View {
    /**
     * Bag count and amount arrive as long while the other totals are float, so the two kinds
     * of amount are not interchangeable without conversion.
     */
    void updateShoppingBags(long count, long amount, String currency);
    void updateSubtotal(float subtotal, String currency);
    void updateTipPrice(float tip, String currency);
    void updateTotal(float total, String currency);
    void setDeliveryFees(float fees, String currency);
    void showFreeDelivery(float threshold, String currency);
    void hideDeliveryFees();
    void showTipLayout(String currencySymbol);
    void hideTipLayout();
    void showPaymentMethod(boolean enabled);
    void setPaymentMethod(String paymentMethod);
    void showPaymentMethodOptions(String[] paymentMethods, String selectedMethod);
    void setOrderComments(String comments);
    void addDiscount(OrderDiscountDTO discount);
    void hideDiscount();
    void showDiscountCodeVerificationProgress();
    void hideDiscountCodeVerificationProgress();
    void clearDiscountCode();
    void enableDiscountCodes();
    void disableDiscountCodes();
    void showDiscountCodeVerificationError(String message);
    /**
     * The minimum is an int, passed with the currency it is in.
     */
    void showMinimumPriceDialog(int minimumPrice, String currency);
    /**
     * Hands over everything the promotions step needs in one call; the list arguments and the
     * amounts must be passed in this exact order because several share a type.
     */
    void showPromotionsScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig, PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig, BalanceDTO balance, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, long subtotal, long total, long tip, long selectedPercentageDiscount, long discountAmount, String paymentMethod);
}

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
 * Screen contract for the checkout step of the cart flow; the presenter pushes numbers and their
 * display strings separately, so both should describe the same amount.
 */
public interface CartCheckoutView extends View {
    /**
     * Cart price and klik limit arrive as long while the other totals are float, so the two kinds
     * of amount are not interchangeable without conversion.
     */
    void updateShoppingBags(long cartPrice, long klikLimit, String priceFormatted);
    void updateSubtotal(float subtotal, String priceFormatted);
    void updateTipPrice(float tipPrice, String priceFormatted);
    void updateTotal(float total, String priceFormatted);
    void setDeliveryFees(float fees, String feesFormatted);
    void showFreeDelivery(float feeThreshold, String feeThresholdFormatted);
    void hideDeliveryFees();
    void showTipLayout(String tip);
    void hideTipLayout();
    void showPaymentMethod(boolean enabled);
    void setPaymentMethod(String paymentMethod);
    void showPaymentMethodOptions(String[] paymentMethods, String selectedMethod);
    void setOrderComments(String comments);
    void addDiscount(OrderDiscountDTO coupon);
    void hideDiscount();
    void showDiscountCodeVerificationProgress();
    void hideDiscountCodeVerificationProgress();
    void clearDiscountCode();
    void enableDiscountCodes();
    void disableDiscountCodes();
    void showDiscountCodeVerificationError(String message);
    /**
     * The minimum is an int with a matching formatted string for display.
     */
    void showMinimumPriceDialog(int minimumPrice, String formattedMinimumPrice);
    /**
     * Hands over everything the promotions step needs in one call; the list arguments and the klik
     * figures must be passed in this exact order because several share a type.
     */
    void showPromotionsScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig, PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig, BalanceDTO balance, List<PromotionDTO> firstOrderPromotions, List<PromotionDTO> promotions, List<PromotionDTO> rewards, long klikValue, long klikCost, long klikCredit, long maxDiscount, long price, String discountLimitFormatted);
}

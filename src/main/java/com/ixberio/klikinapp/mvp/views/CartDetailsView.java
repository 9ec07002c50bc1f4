package com.ixberio.klikinapp.mvp.views;

import android.support.annotation.StringRes;

import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Screen contract for reviewing the cart before choosing payment.
 */
public interface CartDetailsView extends View {
    void showProductsScreen();
    void showOrderType(String orderType);
    void showChoosenProducts(List<CartProductDTO> products);
    void updateSubtotal(float subtotal);
    void showDeliveryPrice(int deliveryPrice, String currency);
    /**
     * Duration is given as the quantity and the unit's string resource.
     */
    void showDeliveryDuration(int deliveryDuration, @StringRes int durationUnitRes);
    void showTypeSelectionScreen(CommerceRequestDTO commerceRequest, OrderConfigDTO orderConfig);
    /**
     * Delivery price travels as an int beside the order.
     */
    void showOrderConfirmationScreen(OrderDTO order, int deliveryPrice);
    void showMinimumPriceDialog(int minimumPrice, String currency);
    /**
     * Five promotion lists share one type, so swapping arguments compiles silently; keep the
     * order discount, gift, reward, regular, N x M, then the first-order promotion.
     */
    void showPaymentOptions(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions, PromotionDTO firstOrderPromotion);
    void showDeliveryInfoScreen(OrderDTO order, PaymentDTO payment);
    void setOrder(OrderDTO order);
    void setOrderConfig(OrderConfigDTO orderConfig);
    void setGiftPromotions(List<PromotionDTO> promotions);
    void setFirstOrderPromotion(PromotionDTO promotion);
}

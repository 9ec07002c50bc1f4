package com.ixberio.klikinapp.mvp.views;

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
    void showDeliveryPrice(int deliveryPrice, String deliveryPriceFormatted);
    /**
     * Duration is given as a from and to range.
     */
    void showDeliveryDuration(int deliveryDurationFrom, int deliveryDurationTo);
    void showTypeSelectionScreen(CommerceRequestDTO commerceRequest, OrderConfigDTO orderConfig);
    /**
     * Delivery price travels as an int beside the order.
     */
    void showOrderConfirmationScreen(OrderDTO order, int deliveryPrice);
    void showMinimumPriceDialog(int minimumPrice, String formattedMinimumPrice);
    /**
     * Four promotion lists plus the combined list share one type, so swapping arguments compiles
     * silently; keep the order first order, klik, coupon, gift, all.
     */
    void showPaymentOptions(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig, List<PromotionDTO> firstOrderPromotions, List<PromotionDTO> klikPromotions, List<PromotionDTO> couponPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> allPromotions, PromotionDTO grabYourCouponPromotion);
    void showDeliveryInfoScreen(OrderDTO order, PaymentDTO payment);
    void setOrder(OrderDTO order);
    void setOrderConfig(OrderConfigDTO orderConfig);
    void setGiftPromotions(List<PromotionDTO> promotions);
    void setFirstOrderPromotion(PromotionDTO promotion);
}

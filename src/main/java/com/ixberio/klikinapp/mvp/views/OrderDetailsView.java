package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * An order's details card, and the start of its repetition.
 */
public interface OrderDetailsView extends View {
    void showOrder(OrderDTO order);
    /**
     * The promotions come as discount, gift, reward, regular and N x M lists, then the first-order
     * promotion.
     */
    void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions,
                              List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                              List<PromotionDTO> regularPromotions, List<PromotionDTO> nxmPromotions,
                              PromotionDTO firstOrderPromotion);
}

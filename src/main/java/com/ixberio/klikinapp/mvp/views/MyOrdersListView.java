package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * The customer's active or old orders, or a message when there are none, and the start of a
 * repeated order.
 */
public interface MyOrdersListView extends View {
    void showList();
    void hideList();
    void updateList(List<OrderDTO> orders);
    /**
     * active tells which list is empty: the active orders or the old ones.
     */
    void showNoItemsMessage(boolean active);
    void hideNoItemsMessage();
    /**
     * The promotions come as discount, gift, reward, regular and N x M lists, then the first-order
     * promotion.
     */
    void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions,
                              List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                              List<PromotionDTO> regularPromotions, List<PromotionDTO> nxmPromotions,
                              PromotionDTO firstOrderPromotion);
}

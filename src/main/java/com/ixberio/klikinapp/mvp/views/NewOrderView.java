/*
 * Contract for the screen hosting the new-order flow: the presenter updates the running price and
 * product count, toggles the details button and adds or removes fragments.
 */
package com.ixberio.klikinapp.mvp.views;

import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface NewOrderView extends View {
    /**
     * The total arrives both as a float and as an already formatted string.
     */
    void updatePrice(float totalPrice, String formattedTotal);
    void updateCounter(int productCount);
    void showOrderDetails(OrderConfigDTO orderConfig, OrderDTO order, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions, PromotionDTO firstOrderPromotion);
    void showDetailsButton();
    void hideDetailsButton();

    void addFragment(Fragment fragment);
    void removeLastFragment();
}

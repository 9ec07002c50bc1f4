package com.ixberio.klikinapp.mvp.views;

import android.support.annotation.StringRes;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Lets the user pick on site, delivery or take away.
 */
public interface OrderTypeView extends View {
    /**
     * The percent and the string resource of the text that shows it.
     */
    void showDiscount(int percent, @StringRes int textRes);
    void showZipDialog();
    void showNameDialog();
    void showDeliveryAreasDialog();
    void showOnSiteButton();
    void hideOnSiteButton();
    void showDeliveryButton();
    void hideDeliveryButton();
    void showTakeAwayButton();
    void hideTakeAwayButton();
    /**
     * The dialog always opens; askTableNumber tells it whether to ask for a table number.
     */
    void showTableDialog(boolean askTableNumber);
    /**
     * Sends the chosen type, name and table back to the caller.
     */
    void returnResult(String orderType, String name, String table);
    void startOrderFlow(OrderDTO currentOrder, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions, PromotionDTO firstOrderPromotion);
}

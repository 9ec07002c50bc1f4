package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Lets the user pick on site, delivery or take away.
 */
public interface OrderTypeView extends View {
    /**
     * Percent and cap are plain ints.
     */
    void showDiscount(int percent, int maxAmount);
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
     * forceShow asks for the dialog to open even when it would otherwise be skipped.
     */
    void showTableDialog(boolean forceShow);
    /**
     * Sends the chosen type, table and zone back to the caller.
     */
    void returnResult(String orderType, String tableName, String zone);
    void startOrderFlow(OrderDTO currentOrder, OrderConfigDTO orderConfig, List<PromotionDTO> firstOrderPromotions, List<PromotionDTO> klikPromotions, List<PromotionDTO> couponPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> allPromotions, PromotionDTO grabYourCouponPromotion);
}

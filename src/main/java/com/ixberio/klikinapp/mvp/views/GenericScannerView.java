/*
 * Lets the generic scanner's logic pause and resume the camera and route a read code to a payment,
 * points, commerce, reward, promotion or order screen, or to a dialog. The camera has its own
 * pause and resume pair, separate from the navigation calls.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * The camera screen that reads any QR code of the franchise and leads to what it stands for.
 */
public interface GenericScannerView extends View {
    void resumeScanner();
    void pauseScanner();
    void showPaymentScreen(PaymentDTO payment);
    void showPointsConfirmationDialog(int points);
    /**
     * Two commerce screens exist: the full details one and the single one used below it.
     */
    void showCommerceDetailsScreen(CommerceDTO commerceDTO);
    void showSingleCommerceDetailsScreen(CommerceDTO commerceDTO);
    void showRewardDetailsScreen(CommerceDTO commerceDTO, BalanceDTO balance, PromotionDTO promotionDTO);
    void showPromotionDetailsScreen(CommerceDTO commerceDTO, PromotionDTO promotionDTO);
    /**
     * The amount and the cashback are floats, each paired with a currency code.
     */
    void showOptionsDialog(String commerceName, float amount, String currencyCode);
    void showRegistrationPromotionDialog(String commerceName, float cashback, String currencyCode, int points);
    void showNameDialog();
    void showAgeErrorDialog();
    /**
     * The promotion lists come as discount, gift, reward, regular and N x M, then the first-order
     * promotion. This is the same order as the repeat-order flows of the orders views.
     */
    void startOrderFlow(OrderDTO order, OrderConfigDTO config,
                        List<PromotionDTO> discountPromotions,
                        List<PromotionDTO> giftPromotions,
                        List<PromotionDTO> rewardPromotions,
                        List<PromotionDTO> regularPromotions,
                        List<PromotionDTO> nxMPromotions,
                        PromotionDTO firstOrderPromotion);
}

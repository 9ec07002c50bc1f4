package com.ixberio.klikinapp.model.utils;

import com.ixberio.klikinapp.model.constants.PromotionType;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits one merged promotion list by type and subtype. A null list gives empty lists and no
 * first-order promotion.
 */
public class PromotionUtils {

    public static List<PromotionDTO> filterDiscountPromotions(List<PromotionDTO> promotions) {
        return filter(promotions, PromotionType.PROMOTION, PromotionType.PROMOTION_ORDER_DISCOUNT);
    }

    public static List<PromotionDTO> filterGiftPromotions(List<PromotionDTO> promotions) {
        return filter(promotions, PromotionType.PROMOTION, PromotionType.PROMOTION_ORDER_GIFT);
    }

    public static List<PromotionDTO> filterRegularPromotions(List<PromotionDTO> promotions) {
        return filter(promotions, PromotionType.PROMOTION, PromotionType.PROMOTION_REGULAR, PromotionType.PROMOTION_SNACK);
    }

    public static List<PromotionDTO> filterNxMPromotions(List<PromotionDTO> promotions) {
        return filter(promotions, PromotionType.PROMOTION, PromotionType.PROMOTION_ORDER_N_X_M);
    }

    /**
     * Rewards are matched by type only, whatever their subtype.
     */
    public static List<PromotionDTO> filterRewardPromotions(List<PromotionDTO> promotions) {
        return filter(promotions, PromotionType.REWARD);
    }

    /**
     * Only one first-order promotion applies: when several are listed, the last one wins.
     */
    public static PromotionDTO findFirstOrderPromotion(List<PromotionDTO> promotions) {
        List<PromotionDTO> firstOrder = filter(promotions, PromotionType.PROMOTION, PromotionType.PROMOTION_ORDER_FIRST);
        return firstOrder.isEmpty() ? null : firstOrder.get(firstOrder.size() - 1);
    }

    /**
     * Keeps the promotions of the type whose subtype is listed; no subtypes means any subtype.
     */
    private static List<PromotionDTO> filter(List<PromotionDTO> promotions, String type, String... subtypes) {
        List<PromotionDTO> result = new ArrayList<>();
        if (promotions != null) {
            for (PromotionDTO promotion : promotions) {
                if (type.equals(promotion.getType())
                        && (subtypes.length == 0 || Arrays.asList(subtypes).contains(promotion.getSubtype()))) {
                    result.add(promotion);
                }
            }
        }
        return result;
    }
}

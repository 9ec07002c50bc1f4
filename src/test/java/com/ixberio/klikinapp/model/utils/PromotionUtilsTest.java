/*
 * Parses a mixed list of promotions and checks that each PromotionUtils filter picks its own
 * entries by type and subtype, in list order, and that every method copes with a null list.
 */
package com.ixberio.klikinapp.model.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PromotionUtilsTest {

    /**
     * Each id names the bucket it belongs to; 'other' has an unknown subtype and lands in no
     * filter, and two first-order entries let the test see which one is returned.
     */
    private static final String PROMOTIONS = "["
            + "{'id':'discount','type':'PROMOTION','subtype':'PROMOTION_ORDER_DISCOUNT'},"
            + "{'id':'first1','type':'PROMOTION','subtype':'PROMOTION_ORDER_FIRST'},"
            + "{'id':'gift','type':'PROMOTION','subtype':'PROMOTION_ORDER_GIFT'},"
            + "{'id':'regular','type':'PROMOTION','subtype':'PROMOTION_REGULAR'},"
            + "{'id':'snack','type':'PROMOTION','subtype':'PROMOTION_SNACK'},"
            + "{'id':'nxm','type':'PROMOTION','subtype':'PROMOTION_ORDER_N_X_M'},"
            + "{'id':'reward','type':'REWARD','subtype':'PROMOTION_REGULAR'},"
            + "{'id':'other','type':'PROMOTION','subtype':'UNKNOWN'},"
            + "{'id':'first2','type':'PROMOTION','subtype':'PROMOTION_ORDER_FIRST'}]";

    @Test
    public void splitsByTypeAndSubtype() {
        List<PromotionDTO> promotions = new Gson().fromJson(PROMOTIONS, new TypeToken<List<PromotionDTO>>() {}.getType());

        assertEquals("[discount]", ids(PromotionUtils.filterDiscountPromotions(promotions)));
        assertEquals("[gift]", ids(PromotionUtils.filterGiftPromotions(promotions)));
        // Snack promotions count as regular, while the REWARD entry with a regular subtype is left
        // out, so the regular filter looks at the type as well.
        assertEquals("[regular, snack]", ids(PromotionUtils.filterRegularPromotions(promotions)));
        assertEquals("[nxm]", ids(PromotionUtils.filterNxMPromotions(promotions)));
        // A reward is a reward whatever its subtype.
        assertEquals("[reward]", ids(PromotionUtils.filterRewardPromotions(promotions)));
        // The last first-order promotion wins.
        assertEquals("first2", PromotionUtils.findFirstOrderPromotion(promotions).getId());
    }

    @Test
    public void nullListGivesEmptyResults() {
        // Null input yields empty lists rather than null; only the finder answers null.
        assertTrue(PromotionUtils.filterDiscountPromotions(null).isEmpty());
        assertTrue(PromotionUtils.filterGiftPromotions(null).isEmpty());
        assertTrue(PromotionUtils.filterRegularPromotions(null).isEmpty());
        assertTrue(PromotionUtils.filterNxMPromotions(null).isEmpty());
        assertTrue(PromotionUtils.filterRewardPromotions(null).isEmpty());
        assertNull(PromotionUtils.findFirstOrderPromotion(null));
    }

    /**
     * Renders ids in the same "[a, b]" form List.toString gives, so one string comparison checks
     * both membership and order.
     */
    private static String ids(List<PromotionDTO> promotions) {
        StringBuilder ids = new StringBuilder();
        for (PromotionDTO promotion : promotions) {
            ids.append(ids.length() == 0 ? "" : ", ").append(promotion.getId());
        }
        return "[" + ids + "]";
    }
}

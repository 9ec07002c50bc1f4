/*
 * Parses one order config from JSON with Gson and checks how OrderConfigDTO and OrderBagConfigDTO
 * derive delivery prices, minimums, free-delivery thresholds, daily discounts, payment methods and
 * shopping bags from it, including the fallbacks when an area, a day, an order type or a whole
 * section is missing.
 */
package com.ixberio.klikinapp.model.entities;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrderConfigDTOTest {

    /**
     * Single-quoted JSON, which Gson's lenient parsing reads; CENTER overrides all three delivery
     * amounts, SUBURB only the price, and take-away bags are switched off.
     */
    private static final String CONFIG = "{"
            + "'deliveryPrice':200,'minAmountDelivery':1000,'freeDeliveryMinAmount':2500,"
            + "'deliveryAreas':["
            + "{'code':'CENTER','deliveryPrice':300,'minAmountDelivery':1500,'freeDeliveryMinAmount':3000},"
            + "{'code':'SUBURB','deliveryPrice':500}],"
            + "'dailyDiscounts':{'monday':10,'sunday':20},"
            + "'paymentMethods':{'delivery':['CASH','APP'],'takeAway':['CASH']},"
            + "'bagConfig':{'delivery':{'active':true,'amountPerBag':1000,'unitaryPrice':50},"
            + "'takeAway':{'active':false,'amountPerBag':1000,'unitaryPrice':50}}}";

    private final Gson mGson = new Gson();
    private final OrderConfigDTO mConfig = mGson.fromJson(CONFIG, OrderConfigDTO.class);

    @Test
    public void deliveryAmountsFollowTheArea() {
        DeliveryAreaDTO center = mConfig.getDeliveryArea("CENTER");
        assertEquals("CENTER", center.getCode());
        assertNull(mConfig.getDeliveryArea("NOWHERE"));

        // The area's threshold is inclusive: 2999 against 3000 still pays the area's 300, while
        // 3000 itself is free and costs 0.
        assertEquals(300, mConfig.getDeliveryPrice(center, 2999));
        assertFalse(mConfig.hasFreeDelivery(center, 2999));
        assertTrue(mConfig.hasFreeDelivery(center, 3000));
        assertEquals(0, mConfig.getDeliveryPrice(center, 3000));
        assertEquals(Integer.valueOf(3000), mConfig.getFreeDeliveryMinAmount(center));
        assertEquals(1500, mConfig.getMinAmountDelivery(center));

        // The area on an order comes back from JSON as a plain DeliveryAreaDTO.
        DeliveryAreaDTO copy = mGson.fromJson("{'code':'CENTER'}", DeliveryAreaDTO.class);
        // Only the code matters: the empty copy still gets CENTER's 300 and 1500, so the amounts
        // are looked up in this config by code.
        assertEquals(300, mConfig.getDeliveryPrice(copy, 1000));
        assertEquals(1500, mConfig.getMinAmountDelivery(copy));

        // An area without a free delivery amount never delivers for free.
        DeliveryAreaDTO suburb = mConfig.getDeliveryArea("SUBURB");
        assertNull(mConfig.getFreeDeliveryMinAmount(suburb));
        assertFalse(mConfig.hasFreeDelivery(suburb, 1000000));
        assertEquals(500, mConfig.getDeliveryPrice(suburb, 1000000));
        // SUBURB has no minimum of its own and gets 0, not the config's 1000, so area fields don't
        // fall back to the top-level ones.
        assertEquals(0, mConfig.getMinAmountDelivery(suburb));

        // Without an area (zip delivery) the config's own amounts apply.
        assertEquals(200, mConfig.getDeliveryPrice(null, 2499));
        assertEquals(0, mConfig.getDeliveryPrice(null, 2500));
        assertEquals(1000, mConfig.getMinAmountDelivery(null));

        // With no free-delivery amount at all, even a million pays the full price.
        OrderConfigDTO noFreeDelivery = mGson.fromJson("{'deliveryPrice':200}", OrderConfigDTO.class);
        assertNull(noFreeDelivery.getFreeDeliveryMinAmount(null));
        assertEquals(200, noFreeDelivery.getDeliveryPrice(null, 1000000));
    }

    @Test
    public void dailyDiscountFollowsCalendarDay() {
        assertEquals(10, mConfig.getDailyDiscounts().getDiscountByDay(Calendar.MONDAY));
        assertEquals(20, mConfig.getDailyDiscounts().getDiscountByDay(Calendar.SUNDAY));
        // A weekday absent from the map gives 0, and a config without dailyDiscounts still returns
        // an object to ask.
        assertEquals(0, mConfig.getDailyDiscounts().getDiscountByDay(Calendar.SATURDAY));
        assertEquals(0, mGson.fromJson("{}", OrderConfigDTO.class).getDailyDiscounts()
                .getDiscountByDay(Calendar.MONDAY));
    }

    @Test
    public void paymentMethodsFollowOrderType() {
        // Order type constants map to the JSON keys: DELIVERY reads delivery, TAKE_AWAY reads
        // takeAway; ON_SITE has no entry and gives null.
        assertEquals(Arrays.asList("CASH", "APP"), mConfig.getAllowedPaymentMethods("DELIVERY"));
        assertEquals(Arrays.asList("CASH"), mConfig.getAllowedPaymentMethods("TAKE_AWAY"));
        assertNull(mConfig.getAllowedPaymentMethods("ON_SITE"));
        assertTrue(mConfig.isAppPaymentAvailable("DELIVERY"));
        assertFalse(mConfig.isAppPaymentAvailable("TAKE_AWAY"));
        // App payment needs APP in the type's list; a missing list, or no paymentMethods section
        // at all, answers false rather than failing.
        assertFalse(mConfig.isAppPaymentAvailable("ON_SITE"));
        assertFalse(mGson.fromJson("{}", OrderConfigDTO.class).isAppPaymentAvailable("DELIVERY"));
    }

    @Test
    public void bagsFollowTheOrderTypeConfig() {
        OrderDTO order = new OrderDTO();
        order.setDelivery("DELIVERY");
        // Bags round up: 2500 at 1000 per bag needs 3, costing 3 × 50 = 150, while 2000 fills
        // exactly 2 and an empty amount costs nothing.
        assertEquals(3, OrderBagConfigDTO.getShoppingBagsCount(order, mConfig, 2500));
        assertEquals(150, OrderBagConfigDTO.getShoppingBagsAmount(order, mConfig, 2500));
        assertEquals(2, OrderBagConfigDTO.getShoppingBagsCount(order, mConfig, 2000));
        assertEquals(0, OrderBagConfigDTO.getShoppingBagsAmount(order, mConfig, 0));

        // Inactive (take away) and missing (on site) configs give no bags.
        order.setDelivery("TAKE_AWAY");
        assertEquals(0, OrderBagConfigDTO.getShoppingBagsAmount(order, mConfig, 2500));
        order.setDelivery("ON_SITE");
        assertEquals(0, OrderBagConfigDTO.getShoppingBagsCount(order, mConfig, 2500));
    }
}

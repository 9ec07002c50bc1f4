/*
 * Pins how the order calculations round: both results are cut to whole minor units, never rounded
 * up.
 */
package com.ixberio.klikinapp.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OrderCalculationsTest {

    @Test
    public void discountIsThePercentageOfTheAmountTruncatedToWholeUnits() {
        assertEquals(250, OrderCalculations.calculateDiscount(2500, 10));
        // 15% of 1999 is 299.85: the customer is never given more than the exact value.
        assertEquals(299, OrderCalculations.calculateDiscount(1999, 15));
    }

    @Test
    public void pointsDiscountIsKliksTimesRateOverHundred() {
        // 250 kliks at rate 2 give 250 × 2 / 100 = 5; 49 × 2 = 98 is under 100 and yields 0.
        assertEquals(5, OrderCalculations.calculatePointsDiscount(250, 2));
        assertEquals(0, OrderCalculations.calculatePointsDiscount(49, 2));
    }
}

package com.ixberio.klikinapp.utils;

/**
 * Order amounts are integer minor units; results are truncated to whole units, so a discount
 * never exceeds its exact value.
 */
public class OrderCalculations {

    /**
     * The given percentage of amount, e.g. 10 percent of 2500 is 250.
     */
    public static long calculateDiscount(long amount, long percentage) {
        return amount * percentage / 100;
    }

    /**
     * The value of the used kliks at the points rate, e.g. 250 kliks at rate 2 give 5.
     */
    public static long calculatePointsDiscount(long kliks, long pointsToCurrency) {
        return kliks * pointsToCurrency / 100;
    }
}

package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A product line of an order's summary; the total is in cents.
 */
public class OrderSummaryProductDTO {
    private String name;
    private long summaryTotalAmount;
    private List<Item> extras;
    private List<Item> options;

    //region Getters and setters
    public String getName() {
        return name;
    }

    public long getSummaryTotalAmount() {
        return summaryTotalAmount;
    }

    public List<Item> getExtras() {
        return extras;
    }

    public List<Item> getOptions() {
        return options;
    }
    //endregion

    /**
     * An extra or option of the product: the price as shown and its amount in cents.
     */
    public static class Item {
        private String name;
        private String price;
        private Long priceAmount;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public Long getPriceAmount() {
            return priceAmount;
        }
    }
}

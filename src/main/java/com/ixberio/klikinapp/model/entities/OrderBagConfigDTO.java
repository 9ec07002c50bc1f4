/*
 * Holds per-order-type bag settings and computes how many bags an order needs and what they cost.
 * Both static methods pick the BagConfigDTO matching the order's delivery type through
 * getBagConfig; the count divides the subtotal by the amount covered per bag and rounds up, and
 * the amount multiplies that count by the unit price.
 */
package com.ixberio.klikinapp.model.entities;

import com.ixberio.klikinapp.model.constants.OrderType;

public class OrderBagConfigDTO {
    private BagConfigDTO delivery;
    private BagConfigDTO takeAway;
    private BagConfigDTO onSite;

    //region Getters and setters
    public BagConfigDTO getDelivery() {
        return delivery;
    }

    public void setDelivery(BagConfigDTO delivery) {
        this.delivery = delivery;
    }

    public BagConfigDTO getTakeAway() {
        return takeAway;
    }

    public void setTakeAway(BagConfigDTO takeAway) {
        this.takeAway = takeAway;
    }

    public BagConfigDTO getOnSite() {
        return onSite;
    }

    public void setOnSite(BagConfigDTO onSite) {
        this.onSite = onSite;
    }
    //endregion

    public static long getShoppingBagsCount(OrderDTO order, OrderConfigDTO orderConfig, long subtotalAmount) {
        // Stays 0 when no config matches or the config is inactive, which also makes
        // getShoppingBagsAmount return 0.
        long shoppingBagsCount = 0;
        BagConfigDTO bagConfig = getBagConfig(order, orderConfig);
        if (bagConfig != null && bagConfig.isActive()) {
            // For subtotal 2500 and amountPerBag 1000: 2500 / 1000 = 2.5, ceil gives 3.0, so 3
            // bags; a subtotal of 0 gives 0 bags.
            shoppingBagsCount = Math.round(Math.ceil((double) subtotalAmount / (double) bagConfig.getAmountPerBag().longValue()));
        }

        return shoppingBagsCount;
    }

    public static long getShoppingBagsAmount(OrderDTO order, OrderConfigDTO orderConfig, long subtotalAmount) {
        long shoppingBagsAmount = 0;
        long shoppingBagsCount = getShoppingBagsCount(order, orderConfig, subtotalAmount);
        BagConfigDTO bagConfig = getBagConfig(order, orderConfig);

        // Continuing the example, 3 bags at a unitaryPrice of 10 give an amount of 30.
        if (shoppingBagsCount > 0 && bagConfig != null)
            shoppingBagsAmount = shoppingBagsCount * bagConfig.getUnitaryPrice();

        return shoppingBagsAmount;
    }

    private static BagConfigDTO getBagConfig(OrderDTO order, OrderConfigDTO orderConfig) {
        BagConfigDTO bagConfig = null;
        // A delivery string other than the three OrderType codes matches no case and leaves
        // bagConfig null; a null delivery throws NullPointerException at the switch.
        if (order != null && orderConfig != null && orderConfig.getBagConfig() != null)
            switch (order.getDelivery()) {
                case OrderType.DELIVERY:
                    bagConfig = orderConfig.getBagConfig().getDelivery();
                    break;
                case OrderType.TAKE_AWAY:
                    bagConfig = orderConfig.getBagConfig().getTakeAway();
                    break;
                case OrderType.ON_SITE:
                    bagConfig = orderConfig.getBagConfig().getOnSite();
                    break;
            }

        return bagConfig;
    }
}

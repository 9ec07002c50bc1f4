package com.ixberio.klikinapp.model.entities;

import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;

import java.util.Calendar;
import java.util.List;

/**
 * A commerce's order settings. Amounts are in cents. The delivery amounts here apply when the
 * order has no configured delivery area (zip based delivery); a configured area's own amounts
 * replace them.
 */
public class OrderConfigDTO {
    private String commerceId;
    private String currency;
    private String timezone;
    private boolean active;
    private boolean onSiteEnabled;
    private boolean takeAwayEnabled;
    private boolean deliveryEnabled;
    private boolean tableNumberAvailable;
    private boolean askDeliveryTime;
    private boolean askForTakeAwayTime;
    private String deliveryAreaType;
    private List<String> deliveryAreaZips;
    private List<DeliveryAreaDTO> deliveryAreas;
    private DurationDTO deliveryDuration;
    private long deliveryPrice;
    private int minAmountDelivery;
    private Integer freeDeliveryMinAmount;
    private AllowedPaymentMethods paymentMethods;
    private DailyDiscounts dailyDiscounts = new DailyDiscounts();
    private OrderMinAmountDiscountDTO minAmountDiscount;
    private OrderBagConfigDTO bagConfig;
    private List<SlotDTO> slots;

    //region Getters and setters
    public String getCommerceId() {
        return commerceId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTimezone() {
        return timezone;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isOnSiteEnabled() {
        return onSiteEnabled;
    }

    public boolean isTakeAwayEnabled() {
        return takeAwayEnabled;
    }

    public boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public boolean isTableNumberAvailable() {
        return tableNumberAvailable;
    }

    public boolean shouldAskDeliveryTime() {
        return askDeliveryTime;
    }

    public boolean shouldAskForTakeAwayTime() {
        return askForTakeAwayTime;
    }

    /**
     * "ZIP" or "AREA".
     */
    public String getDeliveryAreaType() {
        return deliveryAreaType;
    }

    /**
     * Exact zips, "*" for any zip, or prefixes such as "28*".
     */
    public List<String> getDeliveryAreaZips() {
        return deliveryAreaZips;
    }

    public List<DeliveryAreaDTO> getDeliveryAreas() {
        return deliveryAreas;
    }

    public DurationDTO getDeliveryDuration() {
        return deliveryDuration;
    }

    public DailyDiscounts getDailyDiscounts() {
        return dailyDiscounts;
    }

    public OrderMinAmountDiscountDTO getMinAmountDiscount() {
        return minAmountDiscount;
    }

    public OrderBagConfigDTO getBagConfig() {
        return bagConfig;
    }

    public List<SlotDTO> getSlots() {
        return slots;
    }
    //endregion

    /**
     * The configured area with that code, or null when there is none.
     */
    public DeliveryAreaDTO getDeliveryArea(String code) {
        return findDeliveryArea(code);
    }

    private DeliveryAreaDTO findDeliveryArea(String code) {
        if (deliveryAreas != null) {
            for (DeliveryAreaDTO area : deliveryAreas) {
                if (area.getCode() != null && area.getCode().equals(code)) {
                    return area;
                }
            }
        }
        return null;
    }

    /**
     * The config's own entry for the area, found by code, so a copy of the area that went through
     * JSON still gets its amounts; null when the area is null or not configured.
     */
    private DeliveryAreaDTO findDeliveryArea(DeliveryAreaDTO area) {
        return area != null ? findDeliveryArea(area.getCode()) : null;
    }

    /**
     * The fee for delivering to the area; 0 once the discounted subtotal reaches free delivery.
     */
    public long getDeliveryPrice(DeliveryAreaDTO area, long discountedSubtotal) {
        if (hasFreeDelivery(area, discountedSubtotal)) {
            return 0;
        }
        DeliveryAreaDTO configArea = findDeliveryArea(area);
        return configArea != null ? configArea.getDeliveryPrice() : deliveryPrice;
    }

    public boolean hasFreeDelivery(DeliveryAreaDTO area, long discountedSubtotal) {
        Integer minAmount = getFreeDeliveryMinAmount(area);
        return minAmount != null && discountedSubtotal >= minAmount;
    }

    /**
     * The subtotal from which delivery is free, or null when it is never free.
     */
    public Integer getFreeDeliveryMinAmount(DeliveryAreaDTO area) {
        DeliveryAreaDTO configArea = findDeliveryArea(area);
        return configArea != null ? configArea.getFreeDeliveryMinAmount() : freeDeliveryMinAmount;
    }

    /**
     * The minimum subtotal for delivery; 0 means no minimum.
     */
    public int getMinAmountDelivery(DeliveryAreaDTO area) {
        DeliveryAreaDTO configArea = findDeliveryArea(area);
        return configArea != null ? configArea.getMinAmountDelivery() : minAmountDelivery;
    }

    /**
     * The payment method codes allowed for the order type, or null when none are configured.
     */
    public List<String> getAllowedPaymentMethods(String orderType) {
        if (paymentMethods == null) {
            return null;
        }
        switch (orderType) {
            case OrderType.DELIVERY:
                return paymentMethods.getDelivery();
            case OrderType.TAKE_AWAY:
                return paymentMethods.getTakeAway();
            case OrderType.ON_SITE:
                return paymentMethods.getOnSite();
            default:
                return null;
        }
    }

    public boolean isAppPaymentAvailable(String orderType) {
        List<String> methods = getAllowedPaymentMethods(orderType);
        return methods != null && methods.contains(PaymentMethod.APP);
    }

    public static class AllowedPaymentMethods {
        private List<String> delivery;
        private List<String> takeAway;
        private List<String> onSite;

        public List<String> getDelivery() {
            return delivery;
        }

        public List<String> getTakeAway() {
            return takeAway;
        }

        public List<String> getOnSite() {
            return onSite;
        }
    }

    /**
     * Discount percentage for each day of the week; 0 means none.
     */
    public static class DailyDiscounts {
        private int monday;
        private int tuesday;
        private int wednesday;
        private int thursday;
        private int friday;
        private int saturday;
        private int sunday;

        /**
         * Takes a Calendar.DAY_OF_WEEK value (1 = Sunday .. 7 = Saturday).
         */
        public int getDiscountByDay(int dayOfWeek) {
            switch (dayOfWeek) {
                case Calendar.MONDAY:
                    return monday;
                case Calendar.TUESDAY:
                    return tuesday;
                case Calendar.WEDNESDAY:
                    return wednesday;
                case Calendar.THURSDAY:
                    return thursday;
                case Calendar.FRIDAY:
                    return friday;
                case Calendar.SATURDAY:
                    return saturday;
                case Calendar.SUNDAY:
                    return sunday;
                default:
                    return 0;
            }
        }
    }
}

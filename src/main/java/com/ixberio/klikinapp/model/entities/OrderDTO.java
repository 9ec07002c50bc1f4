/*
 * Carries an order's data between the app and the server: the commerce and customer as ids and
 * objects, order type, delivery details, timing, money totals, kliks, promotions, cart lines and
 * the server's summary. Most fields are plain getter and setter pairs. reference, status, source,
 * currency, created, deliveryDuration, kliksEarned and summary have getters only, while
 * tableNumber, dailyDiscount, minAmountDiscount and discountCodeId have setters only, so no code
 * here sets the former or reads back the latter. Promotion ids live in a list that is created on
 * the first add, and the add and remove helpers edit it in place.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An order, as built in the app and as returned by the server. Amounts are in cents.
 */
public class OrderDTO {
    private String id;
    private String reference;
    private String commerceId;
    private CommerceRequestDTO commerce;
    private String customerId;
    private CustomerRequestDTO customer;
    private String delivery;
    private DeliveryAreaDTO deliveryArea;
    private String selectedZip;
    private String tableNumber;
    private String paymentMethod;
    private String status;
    private String source;
    private String currency;
    private Date created;
    private Date pickupTime;
    /**
     * Primitive int, so an unset delivery time reads as 0 minutes.
     */
    private int deliveryTime;
    private DurationDTO deliveryDuration;
    private String observations;
    private long subtotal;
    private long amount;
    private long deliveryPrice;
    /**
     * Boxed, unlike the other amounts, so it can be null when no bag price is set; the primitive
     * amounts default to 0 instead.
     */
    private Long bagsPrice;
    private long dailyDiscount;
    private long minAmountDiscount;
    private String discountCodeId;
    private long kliks;
    private long kliksEarned;
    /**
     * Stays null until addPromotionId first runs; the removal helpers never create it.
     */
    private List<String> promotionIds;
    private List<CartProductDTO> products;
    private Summary summary;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReference() {
        return reference;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public CommerceRequestDTO getCommerce() {
        return commerce;
    }

    public void setCommerce(CommerceRequestDTO commerce) {
        this.commerce = commerce;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public CustomerRequestDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    /**
     * The order type: ON_SITE, TAKE_AWAY or DELIVERY.
     */
    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public DeliveryAreaDTO getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(DeliveryAreaDTO deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getSelectedZip() {
        return selectedZip;
    }

    public void setSelectedZip(String selectedZip) {
        this.selectedZip = selectedZip;
    }

    /**
     * There is no getter for this value here; it is only written.
     */
    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getStatus() {
        return status;
    }

    public String getSource() {
        return source;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getCreated() {
        return created;
    }

    public Date getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(Date pickupTime) {
        this.pickupTime = pickupTime;
    }

    /**
     * Minutes the delivery takes after the order is created.
     */
    public int getDeliveryTime() {
        return deliveryTime;
    }

    public DurationDTO getDeliveryDuration() {
        return deliveryDuration;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public long getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(long subtotal) {
        this.subtotal = subtotal;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(long deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    /**
     * May return null; assigning it straight to a long unboxes it and throws NullPointerException.
     */
    public Long getBagsPrice() {
        return bagsPrice;
    }

    /**
     * The daily discount percentage applied; 0 when none.
     */
    public void setDailyDiscount(long dailyDiscount) {
        this.dailyDiscount = dailyDiscount;
    }

    /**
     * The minimum amount discount percentage applied; 0 when none.
     */
    public void setMinAmountDiscount(long minAmountDiscount) {
        this.minAmountDiscount = minAmountDiscount;
    }

    public void setDiscountCodeId(String discountCodeId) {
        this.discountCodeId = discountCodeId;
    }

    public long getKliks() {
        return kliks;
    }

    public void setKliks(long kliks) {
        this.kliks = kliks;
    }

    public long getKliksEarned() {
        return kliksEarned;
    }

    /**
     * Returns the stored list itself, not a copy, or null when no id was ever added; edits made
     * through it change this order.
     */
    public List<String> getPromotionIds() {
        return promotionIds;
    }

    /**
     * The cart: one line per product and choices, with its amount.
     */
    public List<CartProductDTO> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in the order.
     */
    public void setProducts(List<CartProductDTO> products) {
        this.products = products;
    }

    public Summary getSummary() {
        return summary;
    }
    //endregion

    public void addPromotionId(String promotionId) {
        if (promotionIds == null) {
            promotionIds = new ArrayList<>();
        }
        // Duplicates are kept: adding "a" twice stores it twice, and it takes two removals to
        // clear it.
        promotionIds.add(promotionId);
    }

    public void addPromotionIds(List<String> ids) {
        // A null list is ignored; a null entry inside it is still added.
        if (ids != null) {
            for (String promotionId : ids) {
                addPromotionId(promotionId);
            }
        }
    }

    /**
     * Removes one occurrence of the id.
     */
    public void removePromotionId(String promotionId) {
        // With no list yet there is nothing to remove, and no list is created.
        if (promotionIds != null) {
            // List.remove(Object) drops only the first equal element and does nothing when the id
            // is absent.
            promotionIds.remove(promotionId);
        }
    }

    public void removePromotionIds(List<String> ids) {
        if (ids != null) {
            for (String promotionId : ids) {
                // Each id removes one occurrence, so removing ["a"] from ["a", "a", "b"] leaves
                // ["a", "b"].
                removePromotionId(promotionId);
            }
        }
    }

    /**
     * The server's breakdown of the ordered products.
     */
    public static class Summary {
        /**
         * Null until it is filled from outside, since the class has no setter for it.
         */
        private List<OrderSummaryProductDTO> products;

        public List<OrderSummaryProductDTO> getProducts() {
            return products;
        }
    }
}

/*
 * Describes one discount offered at checkout, fixed at construction with its type, amounts, texts,
 * promotion ids and selection state, and read back through getters only. The second constructor
 * takes a single promotion id and delegates to the first after wrapping it in a one-element list,
 * so both constructors store the same shape. getDiscountAmount is the only getter that derives its
 * value, applying the maximum as a cap.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Collections;
import java.util.List;

/**
 * A discount offered at checkout. Amounts are in cents; a max discount amount of -1 means no
 * maximum.
 */
public class OrderDiscountDTO {

    public enum Type {
        FIRST_ORDER_DISCOUNT,
        DAILY_DISCOUNT,
        MIN_AMOUNT_DISCOUNT,
        CODE_DISCOUNT,
        PROMOTION_ORDER_DISCOUNT,
        N_X_M_DISCOUNT
    }

    private Type type;
    private long discountPercentage;
    private long discountAmount;
    /**
     * Any negative value, not just -1, means no cap, since getDiscountAmount tests >= 0. A value
     * of 0 is a real cap and yields 0 for any non-negative amount.
     */
    private long maxDiscountAmount;
    private long minAmount;
    private String title;
    private String name;
    private String display;
    private String currency;
    private List<String> promotionIds;
    private String discountId;
    private boolean selected;
    private boolean enabled;

    public OrderDiscountDTO(Type type, long discountPercentage, long discountAmount,
                            long maxDiscountAmount, long minAmount, String title, String name,
                            String display, String currency, List<String> promotionIds,
                            String discountId, boolean selected, boolean enabled) {
        this.type = type;
        this.discountPercentage = discountPercentage;
        this.discountAmount = discountAmount;
        this.maxDiscountAmount = maxDiscountAmount;
        this.minAmount = minAmount;
        this.title = title;
        this.name = name;
        this.display = display;
        this.currency = currency;
        // Keeps the caller's list reference rather than a copy.
        this.promotionIds = promotionIds;
        this.discountId = discountId;
        this.selected = selected;
        this.enabled = enabled;
    }

    public OrderDiscountDTO(Type type, long discountPercentage, long discountAmount,
                            long maxDiscountAmount, long minAmount, String title, String name,
                            String display, String currency, String promotionId,
                            String discountId, boolean selected, boolean enabled) {
        // A null id gives a null list, not [null]. Otherwise the list from
        // Collections.singletonList is immutable, so add or remove on it throws
        // UnsupportedOperationException.
        this(type, discountPercentage, discountAmount, maxDiscountAmount, minAmount, title, name,
                display, currency, promotionId == null ? null : Collections.singletonList(promotionId),
                discountId, selected, enabled);
    }

    //region Getters
    public Type getType() {
        return type;
    }

    public long getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * The discount amount, capped at the max discount amount when there is one.
     */
    public long getDiscountAmount() {
        // With an amount of 1500 and a max of 1000 this returns 1000; with a max of -1 it returns
        // 1500.
        return maxDiscountAmount >= 0 ? Math.min(discountAmount, maxDiscountAmount) : discountAmount;
    }

    /**
     * Returns the raw value, which is still -1 or negative when there is no cap.
     */
    public long getMaxDiscountAmount() {
        return maxDiscountAmount;
    }

    /**
     * The subtotal the order needs for this discount to apply.
     */
    public long getMinAmount() {
        return minAmount;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /**
     * The currency label shown next to the amount.
     */
    public String getDisplay() {
        return display;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * May be null; when built by the single-id constructor, the list cannot be modified.
     */
    public List<String> getPromotionIds() {
        return promotionIds;
    }

    public String getDiscountId() {
        return discountId;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Whether the subtotal reaches the minimum, so the discount can be chosen.
     */
    public boolean isEnabled() {
        return enabled;
    }
    //endregion
}

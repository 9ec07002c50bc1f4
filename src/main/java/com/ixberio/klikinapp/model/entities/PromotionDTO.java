package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A promotion or reward (type PromotionType.PROMOTION or REWARD; subtype PROMOTION_ORDER_* etc.).
 * Amounts are integer minor units; percentages go from 1 to 100.
 */
public class PromotionDTO {
    private String id;
    private String commerceId;
    private String type;
    private String subtype;
    private String title;
    private String description;
    private String conditions;
    private List<ImagesDTO> photos;
    private boolean active;
    private boolean hasQrCode;
    private int kliks;
    private int points;
    private int cashback;
    private long minOrderGiftAmount;
    private int orderFirstDiscount;
    private OrderDiscount orderDiscount;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getConditions() {
        return conditions;
    }

    public List<ImagesDTO> getPhotos() {
        return photos;
    }

    public boolean isActive() {
        return active;
    }

    public boolean hasQrCode() {
        return hasQrCode;
    }

    /**
     * Price of a reward in kliks.
     */
    public int getKliks() {
        return kliks;
    }

    public int getPoints() {
        return points;
    }

    public int getCashback() {
        return cashback;
    }

    public long getMinOrderGiftAmount() {
        return minOrderGiftAmount;
    }

    public int getOrderFirstDiscount() {
        return orderFirstDiscount;
    }

    public OrderDiscount getOrderDiscount() {
        return orderDiscount;
    }
    //endregion

    /**
     * The first photo, or null when there is none.
     */
    public ImagesDTO getFirstPhoto() {
        return photos != null && !photos.isEmpty() ? photos.get(0) : null;
    }

    /**
     * Percentage discount of a PROMOTION_ORDER_DISCOUNT promotion, capped by maxAmount when set.
     */
    public static class OrderDiscount {
        private long percentage;
        private Long maxAmount;

        public long getPercentage() {
            return percentage;
        }

        public Long getMaxAmount() {
            return maxAmount;
        }
    }
}

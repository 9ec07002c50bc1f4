package com.ixberio.klikinapp.model.entities;

/**
 * equals and hashCode stay identity based: ProductDetailsPresenter tells apart selected entries
 * that share an id by their hashCode.
 */
public class OptionDTO {
    private String id;
    private String name;
    private double price;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
    //endregion
}

package com.ixberio.klikinapp.model.entities;

import android.text.TextUtils;

import java.util.List;

/**
 * A product as put in the cart: ids of the chosen extras and options, their names for display,
 * and the per-unit sums of their prices (floats in major units, like the price).
 */
public class ProductRequestDTO {
    private String id;
    private String commerceId;
    private String categoryId;
    private String name;
    private String description;
    private float price;
    private List<String> extras;
    private List<String> extrasDetails;
    private float extrasPrices;
    private List<String> options;
    private List<String> optionsDetails;
    private float optionsPrices;
    private String comments;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setExtras(List<String> extras) {
        this.extras = extras;
    }

    public void setExtrasDetails(List<String> extrasDetails) {
        this.extrasDetails = extrasDetails;
    }

    public float getExtrasPrices() {
        return extrasPrices;
    }

    public void setExtrasPrices(float extrasPrices) {
        this.extrasPrices = extrasPrices;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setOptionsDetails(List<String> optionsDetails) {
        this.optionsDetails = optionsDetails;
    }

    public float getOptionsPrices() {
        return optionsPrices;
    }

    public void setOptionsPrices(float optionsPrices) {
        this.optionsPrices = optionsPrices;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
    //endregion

    /**
     * Names of the chosen extras joined by ", ", e.g. "Cheese, Bacon"; "" when there are none.
     */
    public String getExtrasString() {
        return join(extrasDetails);
    }

    /**
     * Names of the chosen options joined by ", "; "" when there are none.
     */
    public String getOptionsString() {
        return join(optionsDetails);
    }

    private static String join(List<String> names) {
        return names == null ? "" : TextUtils.join(", ", names);
    }
}

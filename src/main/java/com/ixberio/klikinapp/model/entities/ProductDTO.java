/*
 * A read-only menu product whose getters expose its id, commerce and category ids, name,
 * description, price, photo, allergens, extras and option groups. No setters exist, so instances
 * are filled outside this class.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A menu product. The price is a float in major units, e.g. 4.5 for 4.50.
 */
public class ProductDTO {
    private String id;
    private String commerceId;
    private String categoryId;
    private String name;
    private String description;
    /**
     * Stored as a float, so a value like 4.35 is held only approximately; converting it to cents
     * needs rounding, not truncation.
     */
    private float price;
    private ImagesDTO photo;
    private List<Allergen> allergens;
    private List<IngredientDTO> extras;
    private List<ProductItemGroup> optionGroups;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }

    public ImagesDTO getPhoto() {
        return photo;
    }

    public List<Allergen> getAllergens() {
        return allergens;
    }

    public List<IngredientDTO> getExtras() {
        return extras;
    }

    /**
     * May be null when the product has no option groups set.
     */
    public List<ProductItemGroup> getOptionGroups() {
        return optionGroups;
    }
    //endregion
}

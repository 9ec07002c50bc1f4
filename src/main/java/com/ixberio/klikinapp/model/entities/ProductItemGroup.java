package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * An option group of a product, as listed by ProductDTO.getOptionGroups(); one of its options is
 * chosen.
 */
public class ProductItemGroup {
    private String name;
    private List<ProductItem> options;

    //region Getters and setters
    public String getName() {
        return name;
    }

    public List<ProductItem> getOptions() {
        return options;
    }
    //endregion
}

/*
 * A product category read from the server, with its id, name, photo and nested subcategories of
 * the same type, forming a tree.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

public class ProductCategoryDTO {
    private String id;
    private String name;
    private ImagesDTO photo;
    /**
     * May be null; each child can hold its own subcategories.
     */
    private List<ProductCategoryDTO> subcategories;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImagesDTO getPhoto() {
        return photo;
    }

    public List<ProductCategoryDTO> getSubcategories() {
        return subcategories;
    }
    //endregion
}
